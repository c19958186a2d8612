// Stand-in for Minecraft's FoxModel (not the real class): no mob of the stand-in game uses it.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class FoxModel<T extends Entity> extends EntityModel<T> {
    public ModelPart f_102638_;
}
