package ralsarix.advancedcompass.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReflectionUtils {
    /**
     * The value of the index-th field of fieldType declared in exactClass (not its superclasses), or null when there
     * are fewer.
     */
    public static Object getFieldValueFromExactClass(Object object, Class<?> exactClass, Class<?> fieldType, int index) {
        int found = 0;
        for (Field field : exactClass.getDeclaredFields()) {
            if (!fieldType.isAssignableFrom(field.getType())) continue;
            if (found++ == index) {
                try {
                    field.setAccessible(true);
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /**
     * The fields declared by the object's class and its superclasses, up to but not including stopClass.
     */
    public static List<Field> getAllPrivateFields(Object object, Class<?> stopClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = object.getClass(); c != null && c != stopClass; c = c.getSuperclass())
            fields.addAll(List.of(c.getDeclaredFields()));
        return fields;
    }
}
