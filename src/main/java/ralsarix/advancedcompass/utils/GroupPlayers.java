package ralsarix.advancedcompass.utils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Players close together.
 */
public class GroupPlayers extends Group<EntityType<?>> {
    public GroupPlayers(Entity en) {
        super(en, en.m_6095_());
    }

    /**
     * The first player of the group, whose skin is drawn.
     */
    public Entity getSample() {
        return this.entityList.get(0);
    }
}
