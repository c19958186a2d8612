// Stand-in for Minecraft's Mob (not the real class).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(EntityType<?> type, Level level) {
        super(type, level);
    }
}
