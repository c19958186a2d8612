// Stand-in for Minecraft's IllagerModel (not the real class): no mob of the stand-in game uses it.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class IllagerModel<T extends Entity> extends EntityModel<T> implements HeadedModel {
    private ModelPart head;
    private ModelPart hat;

    @Override
    public ModelPart m_5585_() {
        return head;
    }

    public ModelPart m_102934_() {
        return hat;
    }
}
