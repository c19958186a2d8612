// Stand-in for Minecraft's Entity (not the real class): a typed thing with a position and a yaw in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId = 1;
    private final EntityType<?> type;
    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private Level level;
    private Vec3 position = Vec3.f_82478_;
    private float yRot;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double m_20188_() {
        // Eye height is fixed at a standing player's 1.62 for every entity, unlike Minecraft,
        // which takes it from type and pose.
        return position.f_82480_ + 1.62;
    }

    public float m_20270_(Entity other) {
        return (float) position.m_82554_(other.position);
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    /**
     * Always false, whereas Minecraft checks invisibility.
     */
    public boolean m_20177_(Player player) {
        return false;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public boolean m_6047_() {
        return false;
    }

    public int m_19879_() {
        return id;
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
