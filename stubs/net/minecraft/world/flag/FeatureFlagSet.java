// Stand-in for Minecraft's FeatureFlagSet (not the real class): the experimental features a pack asks for; the
// stand-in game has none.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    private FeatureFlagSet() {
    }

    public static FeatureFlagSet m_246902_() {
        return EMPTY;
    }
}
