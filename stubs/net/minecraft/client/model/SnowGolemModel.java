// Stand-in for Minecraft's SnowGolemModel (not the real class): no mob of the stand-in game uses it.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class SnowGolemModel<T extends Entity> extends EntityModel<T> {
    private ModelPart head;

    public ModelPart m_103851_() {
        return head;
    }
}
