// Stand-in for Forge's IForgeRegistry (not the real interface).
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    Set<ResourceLocation> getKeys();
}
