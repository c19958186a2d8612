// Stand-in for Minecraft's Inventory (not the real class): the hands and the other slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public boolean m_36063_(ItemStack stack) {
        return player.mainHand.m_41720_() == stack.m_41720_() || player.offHand.m_41720_() == stack.m_41720_()
                || items.stream().anyMatch(item -> item.m_41720_() == stack.m_41720_());
    }
}
