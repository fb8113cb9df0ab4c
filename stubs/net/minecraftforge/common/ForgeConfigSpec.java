// Stand-in for Forge's config spec, loaded from a TOML file.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public record ForgeConfigSpec(List<ConfigValue<?>> values) {
    // A missing file is written with the defaults first.
    public void load(Path file) throws IOException {
        if (Files.notExists(file)) {
            CommentedConfig defaults = TomlFormat.newConfig(LinkedHashMap::new);
            for (ConfigValue<?> value : values) {
                defaults.set(value.path, value.defaultValue);
                defaults.setComment(value.path, value.comment);
            }
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, TomlFormat.instance().createWriter().writeToString(defaults));
        }
        CommentedConfig config = TomlFormat.instance().createParser().parse(Files.readString(file));
        for (ConfigValue<?> value : values) {
            // A missing or failed value takes its default only in memory, while Forge also writes
            // corrected values back into the file.
            value.set(config.get(value.path));
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public <T extends Enum<T>> EnumValue<T> defineEnum(String path, T defaultValue) {
            return define(new EnumValue<>(), path, defaultValue, raw -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                    .filter(constant -> constant.name().equals(raw)).findFirst().orElse(null));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return define(new DoubleValue(), path, defaultValue, raw -> raw instanceof Number number
                    && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : null);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return define(new IntValue(), path, defaultValue, raw -> raw instanceof Integer number && number >= min && number <= max ? number : null);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return define(new ConfigValue<>(), path, defaultValue, raw -> raw instanceof List<?> list
                    && list.stream().allMatch(elementValidator) ? (List<? extends T>) list : null);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <T, V extends ConfigValue<T>> V define(V value, String path, T defaultValue, Function<Object, T> check) {
            value.path = path;
            value.comment = comment;
            value.defaultValue = defaultValue;
            value.value = defaultValue;
            value.check = check;
            comment = null;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        String path;
        String comment;
        T defaultValue;
        // Null when the value fails.
        Function<Object, T> check;
        T value;

        public T get() {
            return value;
        }

        private void set(Object raw) {
            T checked = check.apply(raw);
            value = checked == null ? defaultValue : checked;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
