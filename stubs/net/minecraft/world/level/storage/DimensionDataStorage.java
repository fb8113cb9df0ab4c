// Stand-in for Minecraft's saved data storage: <name>.dat files.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public record DimensionDataStorage(Path folder, Map<String, SavedData> loaded) {
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) loaded.computeIfAbsent(name, key -> {
            CompoundTag tag = new CompoundTag();
            try (Reader reader = Files.newBufferedReader(folder.resolve(key + ".dat"))) {
                tag.load(reader);
            } catch (IOException e) {
                // Missing or unreadable: new data.
                return create.get();
            }
            return load.apply(tag);
        });
    }

    /**
     * Write failures throw IOException here, whereas Minecraft's saved data logs the error and
     * carries on.
     */
    public void save() throws IOException {
        Files.createDirectories(folder);
        for (Map.Entry<String, SavedData> entry : loaded.entrySet()) {
            if (entry.getValue().dirty) {
                try (Writer writer = Files.newBufferedWriter(folder.resolve(entry.getKey() + ".dat"))) {
                    entry.getValue().m_7176_(new CompoundTag()).store(writer, null);
                }
                entry.getValue().dirty = false;
            }
        }
    }
}
