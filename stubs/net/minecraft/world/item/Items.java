// Stand-in for Minecraft's Items (not the real class): only the compass.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42522_ = new Item();
}
