// Stand-in for Minecraft's WitherBossModel (not the real class): no mob of the stand-in game uses it.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class WitherBossModel<T extends Entity> extends EntityModel<T> {
}
