// Stand-in for Minecraft's EntityModel (not the real class): the parts live in the subclasses' fields.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
}
