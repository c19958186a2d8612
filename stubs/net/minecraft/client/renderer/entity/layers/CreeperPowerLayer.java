// Stand-in for Minecraft's CreeperPowerLayer (not the real class): the charged creeper's inflated model.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.world.entity.Mob;

public class CreeperPowerLayer extends RenderLayer<Mob, CreeperModel<Mob>> {
    private final CreeperModel<Mob> model;

    public CreeperPowerLayer(CreeperModel<Mob> model) {
        this.model = model;
    }
}
