// Stand-in for Minecraft's VillagerModel (not the real class): no mob of the stand-in game uses it.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends EntityModel<T> implements HeadedModel {
    private ModelPart head;

    @Override
    public ModelPart m_5585_() {
        return head;
    }
}
