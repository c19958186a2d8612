// Stand-in for Mixin's weaving (not the real Mixin runtime): the stand-in game's classes call Weaver.at at each
// injection point (HEAD, TAIL, or just before an INVOKE target), and every @Inject handler of the mixin classes the
// mods' mixin configs list runs there, on one handler object per target object, with its @Shadow fields read from the
// target by name. @Mixin is not kept at run time, so its target is read from the class file with ASM.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Weaver {
    private record Handler(Class<?> target, Class<?> mixin, Method method, String name, At at) {
    }

    private static final List<Handler> HANDLERS = new ArrayList<>();
    private static final Map<Object, Map<Class<?>, Object>> MIXINS = new IdentityHashMap<>();

    public static void load(List<String> configs) throws IOException, ClassNotFoundException {
        HANDLERS.clear();
        MIXINS.clear();
        for (String config : configs) {
            JsonObject json;
            try (InputStream in = Weaver.class.getResourceAsStream("/" + config)) {
                json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            for (String list : List.of("mixins", "client")) {
                if (!json.has(list)) continue;
                for (JsonElement name : json.getAsJsonArray(list)) {
                    Class<?> mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
                    Class<?> target = Class.forName(readTarget(mixin));
                    for (Method method : mixin.getDeclaredMethods()) {
                        Inject inject = method.getAnnotation(Inject.class);
                        if (inject == null) continue;
                        method.setAccessible(true);
                        for (String targetMethod : inject.method())
                            for (At at : inject.at()) HANDLERS.add(new Handler(target, mixin, method, targetMethod, at));
                    }
                }
            }
        }
    }

    public static void at(Object target, String method, String point, Object... args) {
        for (Handler handler : HANDLERS) {
            if (!handler.target.isInstance(target) || !handler.name.equals(method)) continue;
            if (!handler.at.value().equals(point) && !(handler.at.value().equals("INVOKE") && handler.at.target().equals(point)))
                continue;
            Object[] withInfo = Arrays.copyOf(args, args.length + 1);
            // Always passes a non-cancellable CallbackInfo, even for cancellable = true, unlike
            // Mixin, where a cancellable injection can cancel the target method.
            withInfo[args.length] = new CallbackInfo(method, false);
            try {
                Object mixin = MIXINS.computeIfAbsent(target, t -> new HashMap<>()).get(handler.mixin);
                if (mixin == null) {
                    mixin = handler.mixin.getDeclaredConstructor().newInstance();
                    MIXINS.get(target).put(handler.mixin, mixin);
                }
                // Copies the target's field values into the handler object before each call,
                // unlike Mixin, where shadow fields are the target's own, so a handler's writes to
                // them never reach the target here.
                readShadows(target, mixin);
                handler.method.invoke(mixin, withInfo);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void readShadows(Object target, Object mixin) throws ReflectiveOperationException {
        for (Field field : mixin.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(Shadow.class)) continue;
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field source = c.getDeclaredField(field.getName());
                    source.setAccessible(true);
                    field.setAccessible(true);
                    field.set(mixin, source.get(target));
                    break;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
        }
    }

    private static String readTarget(Class<?> mixin) throws IOException {
        String[] target = new String[1];
        try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            return name.equals("value") ? this : null;
                        }

                        @Override
                        public void visit(String name, Object value) {
                            // Each element of @Mixin's value array overwrites the last, and the
                            // targets strings are ignored, unlike Mixin, which applies the mixin
                            // to every listed target.
                            target[0] = ((Type) value).getClassName();
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return target[0];
    }
}
