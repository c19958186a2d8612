// Stand-in for Minecraft's Language (not the real class): en_us.json of every loaded mod, read from the class path.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.ModList;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        // Built once on first call and never replaced; the game swaps in the chosen language on
        // each resource reload.
        if (instance == null) {
            instance = new Language();
            for (String namespace : ModList.get().getModIds()) {
                InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
                if (in == null) continue;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
