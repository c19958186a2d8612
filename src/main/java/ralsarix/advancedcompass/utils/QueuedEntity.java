package ralsarix.advancedcompass.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A mob waiting for its icon, with the texture its renderer draws it with.
 */
public class QueuedEntity {
    public final Entity entity;
    public final ResourceLocation texture;

    public QueuedEntity(Entity entity, ResourceLocation texture) {
        this.entity = entity;
        this.texture = texture;
    }
}
