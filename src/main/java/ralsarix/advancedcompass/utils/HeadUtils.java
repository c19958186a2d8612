package ralsarix.advancedcompass.utils;

import com.mojang.blaze3d.platform.NativeImage;

import ralsarix.advancedcompass.AdvancedCompass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The head drawn for each entity type: the player's frame in the MOBHEADS sheet, and the icons made by IconCreator.
 */
public class HeadUtils {
    public static final Map<EntityType<?>, TextureCoords> heads = new LinkedHashMap<>();

    static {
        heads.put(EntityType.f_20532_, new TextureCoords(0, 0, 16, 16));
    }

    /**
     * config/AdvancedCompass/mobs/&lt;namespace&gt;/&lt;path&gt;.png, the icon of the entity type namespace:path.
     */
    public static Path iconFile(String namespace, String path) {
        return FMLPaths.CONFIGDIR.get().resolve("AdvancedCompass/mobs/" + namespace + "/" + path + ".png");
    }

    /**
     * Where HeadPack serves that icon.
     */
    public static ResourceLocation iconLocation(String namespace, String path) {
        return new ResourceLocation(AdvancedCompass.MODID + "." + namespace, path);
    }

    /**
     * Puts the icons on disk, those made in earlier sessions, in heads in place of any it held.
     */
    public static void loadIcons() {
        heads.values().removeIf(TextureRes.class::isInstance);
        Path mobs = FMLPaths.CONFIGDIR.get().resolve("AdvancedCompass/mobs");
        if (!Files.isDirectory(mobs)) return;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(mobs, 2)) {
            files = walk.filter(p -> p.toString().endsWith(".png")).sorted().toList();
        } catch (IOException e) {
            AdvancedCompass.Log("Can't read the mob icons: " + e);
            return;
        }
        for (Path file : files) {
            String namespace = file.getParent().getFileName().toString();
            String path = file.getFileName().toString().replaceFirst("\\.png$", "");
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(namespace, path));
            if (type == null) continue;
            try (InputStream in = Files.newInputStream(file); NativeImage image = NativeImage.m_85058_(in)) {
                heads.put(type, new TextureRes(iconLocation(namespace, path), image.m_84982_(), image.m_85084_()));
            } catch (IOException e) {
                AdvancedCompass.Log("Can't read the icon " + file + ": " + e);
            }
        }
    }
}
