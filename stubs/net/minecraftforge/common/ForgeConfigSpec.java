// Stand-in for Forge's ForgeConfigSpec (not the real class): typed values with defaults, read from and saved to a
// TOML file with night-config; a missing or invalid value reads as its default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path path) {
        file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        for (ConfigValue<?> value : values) value.load(file.get(value.path));
        save();
    }

    public void save() {
        for (ConfigValue<?> value : values) {
            file.set(value.path, value.stored());
            if (value.comment != null) file.setComment(value.path, value.comment);
        }
        file.save();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue, takeComment()));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, takeComment(), min, max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) {
            return add(new EnumValue<>(path(name), defaultValue, takeComment()));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <T extends ConfigValue<?>> T add(T value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return full;
        }

        private String takeComment() {
            String taken = comment;
            comment = null;
            return taken;
        }
    }

    public abstract static class ConfigValue<T> {
        final List<String> path;
        final String comment;
        private final T defaultValue;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
            this.comment = comment;
        }

        /**
         * Before load this returns the default, whereas Forge's get throws IllegalStateException
         * while the config is not yet loaded.
         */
        public T get() {
            return value;
        }

        /**
         * Only the in-memory value changes until save runs; Forge's set writes straight into the
         * loaded config.
         */
        public void set(T value) {
            this.value = value;
        }

        /** The stored form of the value, or null when it is not one. */
        abstract T convert(Object stored);

        void load(Object stored) {
            T converted = stored == null ? null : convert(stored);
            value = converted == null ? defaultValue : converted;
        }

        Object stored() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }

        @Override
        Boolean convert(Object stored) {
            return stored instanceof Boolean b ? b : null;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, Integer defaultValue, String comment, int min, int max) {
            super(path, defaultValue, (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer convert(Object stored) {
            // An out-of-range number falls back to the default here, whereas Forge clamps it to
            // min or max.
            return stored instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null;
        }
    }

    public static class EnumValue<V extends Enum<V>> extends ConfigValue<V> {
        private final Class<V> type;

        EnumValue(List<String> path, V defaultValue, String comment) {
            super(path, defaultValue, (comment == null ? "" : comment + "\n") + "Allowed Values: " + Arrays.toString(defaultValue.getDeclaringClass().getEnumConstants()));
            this.type = defaultValue.getDeclaringClass();
        }

        @Override
        V convert(Object stored) {
            // Names must match exactly here, whereas Forge's defineEnum by default matches enum
            // names ignoring case.
            for (V constant : type.getEnumConstants())
                if (constant.name().equals(stored)) return constant;
            return null;
        }

        @Override
        Object stored() {
            return get().name();
        }
    }
}
