package ralsarix.advancedcompass.utils;

import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.utils.ModelPartUtils.ModelWithParts;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Makes the mob icons: renders a mob's head (or whole body) off screen, crops it and saves it under
 * config/AdvancedCompass/mobs, where HeadPack serves it from.
 */
public class IconCreator {
    private static final int SIZE = 128;
    // Pixels per block: a model unit (1/16 block) is two pixels.
    private static final float SCALE = 32.0F;
    private static final int FULL_BRIGHT = 15728880;
    private final Deque<QueuedEntity> queue = new ArrayDeque<>();
    private int skipFrames = 0;

    public void queueEntity(QueuedEntity entity) {
        this.queue.add(entity);
    }

    /**
     * True when the entity's type has an icon or is waiting for one.
     */
    public boolean isInList(Entity entity) {
        return HeadUtils.heads.containsKey(entity.m_6095_()) || this.queue.stream().anyMatch(q -> q.entity.m_6095_() == entity.m_6095_());
    }

    /**
     * Waits a few frames after the player joins before making icons.
     */
    public void setSkipFrames() {
        this.skipFrames = 5;
    }

    /**
     * Once a frame: makes the next queued entity's icon and releases its texture, so the new picture is loaded.
     */
    public void renderTick() {
        if (this.skipFrames > 0) {
            this.skipFrames--;
            return;
        }
        QueuedEntity next = this.queue.poll();
        if (next == null) return;
        RenderSystem.setShaderTexture(0, next.texture);
        ResourceLocation icon = saveDefault(next.entity, ForgeRegistries.ENTITY_TYPES.getKey(next.entity.m_6095_()).m_135827_());
        if (icon != null) Minecraft.m_91087_().f_90987_.m_118513_(icon);
    }

    /**
     * The icon as the generation type setting says: the head, the whole body, or none (null).
     */
    public static ResourceLocation saveDefault(Entity entity, String namespace) {
        ResourceLocation texture = Minecraft.m_91087_().m_91290_().m_114382_(entity).m_5478_(entity);
        return switch (AdvancedCompass.getInstance().getCompassGui().settings.generationType) {
            case HEAD_FIRST -> cycle(entity, namespace, texture, true);
            case FULL_BODY -> cycle(entity, namespace, texture, false);
            case OFF -> null;
        };
    }

    /**
     * Renders the head parts (or all parts when head is false, or when the models have no head) of the entity's model
     * and its layers' models, crops the picture to what was drawn, saves it and puts it in HeadUtils.heads. Returns
     * the icon's location, or null when nothing could be drawn or saved.
     */
    public static ResourceLocation cycle(Entity entity, String namespace, ResourceLocation texture, boolean head) {
        Minecraft mc = Minecraft.m_91087_();
        if (!(mc.m_91290_().m_114382_(entity) instanceof LivingEntityRenderer<?, ?> renderer)) return null;
        ModelWithParts main = new ModelWithParts(renderer.m_7200_());
        List<ModelWithParts> layers = new ArrayList<>();
        for (Object layer : (List<?>) ReflectionUtils.getFieldValueFromExactClass(renderer, LivingEntityRenderer.class, List.class, 0)) {
            for (Field field : ReflectionUtils.getAllPrivateFields(layer, RenderLayer.class)) {
                try {
                    field.setAccessible(true);
                    if (field.get(layer) instanceof EntityModel<?> model) layers.add(new ModelWithParts(model));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        List<ModelWithParts> models = head ? ModelPartUtils.getModeledPartsFromHead(main, layers) : ModelPartUtils.getModeledFullParts(main, layers);
        if (models.isEmpty()) models = ModelPartUtils.getModeledFullParts(main, layers);

        TextureTarget target = new TextureTarget(SIZE, SIZE, true, Minecraft.f_91002_);
        target.m_83931_(0.0F, 0.0F, 0.0F, 0.0F);
        target.m_83954_(Minecraft.f_91002_);
        target.m_83947_(true);
        PoseStack pose = new PoseStack();
        pose.m_85837_(SIZE / 2.0, SIZE / 2.0, 0.0);
        pose.m_85841_(SCALE, SCALE, SCALE);
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110458_(texture));
        for (ModelWithParts model : models)
            for (ModelPart part : model.parts) part.m_104301_(pose, consumer, FULL_BRIGHT, OverlayTexture.f_118083_);
        buffers.m_109911_();
        NativeImage icon;
        try (NativeImage picture = new NativeImage(SIZE, SIZE, true)) {
            RenderSystem.bindTexture(target.m_83975_());
            picture.m_85045_(0, false);
            picture.m_85122_();
            icon = crop(picture);
        }
        target.m_83930_();
        mc.m_91385_().m_83947_(true);
        if (icon == null) return null;

        int width = icon.m_84982_(), height = icon.m_85084_();
        String path = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135815_();
        Path file = HeadUtils.iconFile(namespace, path);
        try (icon) {
            Files.createDirectories(file.getParent());
            icon.m_85056_(file.toFile());
        } catch (IOException e) {
            AdvancedCompass.Log("Can't save the icon " + file + ": " + e);
            return null;
        }
        EntityType<?> type = entity.m_6095_();
        if (!HeadUtils.heads.containsKey(type)) {
            GroupUtils.types.add(type);
            JsonUtils.saveMobs();
        }
        ResourceLocation location = HeadUtils.iconLocation(namespace, path);
        HeadUtils.heads.put(type, new TextureRes(location, width, height));
        return location;
    }

    /**
     * The smallest picture holding every pixel that was drawn, or null when none was.
     */
    private static NativeImage crop(NativeImage picture) {
        int minX = SIZE, minY = SIZE, maxX = -1, maxY = -1;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                if (picture.m_84985_(x, y) >>> 24 == 0) continue;
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
            }
        }
        if (maxX < 0) return null;
        NativeImage icon = new NativeImage(maxX - minX + 1, maxY - minY + 1, true);
        for (int y = minY; y <= maxY; y++)
            for (int x = minX; x <= maxX; x++) icon.m_84988_(x - minX, y - minY, picture.m_84985_(x, y));
        return icon;
    }
}
