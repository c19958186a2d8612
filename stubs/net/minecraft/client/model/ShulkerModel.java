// Stand-in for Minecraft's ShulkerModel (not the real class): no mob of the stand-in game uses it.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class ShulkerModel<T extends Entity> extends EntityModel<T> {
    private ModelPart head;

    public ModelPart m_103743_() {
        return head;
    }
}
