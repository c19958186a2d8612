// Stand-in for Minecraft's EntityType (not the real class): the kinds of entity the stand-in game spawns. As in the
// real game, create reads the level, so a null level throws.
package net.minecraft.world.entity;

import java.util.Objects;
import java.util.function.BiFunction;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>(null);
    public static final EntityType<Mob> f_20501_ = new EntityType<>(Mob::new);
    public static final EntityType<Mob> f_20557_ = new EntityType<>(Mob::new);
    public static final EntityType<Mob> f_20558_ = new EntityType<>(Mob::new);
    private final BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(BiFunction<EntityType<T>, Level, T> factory) {
        this.factory = factory;
    }

    public T m_20615_(Level level) {
        Objects.requireNonNull(level, "level");
        return factory == null ? null : factory.apply(this, level);
    }
}
