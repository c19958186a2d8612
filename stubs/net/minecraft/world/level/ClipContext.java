// Stand-in for Minecraft's ClipContext (not the real class): a ray between two points.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
    }

    public enum Block {
        COLLIDER,
        OUTLINE
    }

    public enum Fluid {
        NONE,
        ANY
    }
}
