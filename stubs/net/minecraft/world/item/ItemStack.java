// Stand-in for Minecraft's ItemStack (not the real class).
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }
}
