/*
 * Saves the entity types held in GroupUtils.types to config/AdvancedCompass/mobs.json as a sorted
 * JSON array of registry ids, and rebuilds them from that file. saveMobs maps each type to its id,
 * drops types the registry has no key for, and rewrites the whole file. loadMobs empties the
 * collection first and then adds back each id the registry resolves to a type. Both methods log
 * I/O failures instead of throwing.
 */
package ralsarix.advancedcompass.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import ralsarix.advancedcompass.AdvancedCompass;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * GroupUtils.types kept in config/AdvancedCompass/mobs.json as registry ids.
 */
public class JsonUtils {
    private static Path mobsFile() {
        return FMLPaths.CONFIGDIR.get().resolve("AdvancedCompass/mobs.json");
    }

    public static void saveMobs() {
        JsonArray ids = new JsonArray();
        // Sorting keeps the order in the file fixed whatever order the collection iterates in, so
        // the same types always write the same file.
        GroupUtils.types.stream().map(ForgeRegistries.ENTITY_TYPES::getKey).filter(Objects::nonNull)
                .map(ResourceLocation::toString).sorted().forEach(ids::add);
        try {
            Files.createDirectories(mobsFile().getParent());
            Files.writeString(mobsFile(), new GsonBuilder().setPrettyPrinting().create().toJson(ids));
        } catch (IOException e) {
            AdvancedCompass.Log("Can't save " + mobsFile() + ": " + e);
        }
    }

    public static void loadMobs() {
        // The clear comes before the existence check, so a missing file leaves no types at all
        // rather than keeping the old ones.
        GroupUtils.types.clear();
        if (!Files.exists(mobsFile())) return;
        try {
            for (JsonElement id : JsonParser.parseString(Files.readString(mobsFile())).getAsJsonArray()) {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id.getAsString()));
                if (type != null) GroupUtils.types.add(type);
            }
        } catch (IOException | RuntimeException e) {
            // Gson parse errors, and content that is not an array of strings, arrive as runtime
            // exceptions; types added before the failure stay in the collection.
            AdvancedCompass.Log("Can't read " + mobsFile() + ": " + e);
        }
    }
}
