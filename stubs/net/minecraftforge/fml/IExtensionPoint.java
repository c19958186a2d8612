// Stand-in for Forge's IExtensionPoint (not the real interface).
package net.minecraftforge.fml;

public interface IExtensionPoint<T extends Record> {
}
