// Stand-in for Minecraft's GuardianModel (not the real class): no mob of the stand-in game uses it.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class GuardianModel<T extends Entity> extends EntityModel<T> {
}
