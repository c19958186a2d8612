// Stand-in for Minecraft's Model (not the real class).
package net.minecraft.client.model;

public abstract class Model {
}
