// Stand-in for Minecraft's EnderDragonRenderer (not the real class): only its model's type.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;

public class EnderDragonRenderer {
    public static class DragonModel extends EntityModel<Mob> {
    }
}
