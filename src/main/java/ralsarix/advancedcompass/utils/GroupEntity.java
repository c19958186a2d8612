package ralsarix.advancedcompass.utils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Mobs of one type close together.
 */
public class GroupEntity extends Group<EntityType<?>> {
    public GroupEntity(Entity en) {
        super(en, en.m_6095_());
    }
}
