// Stand-in for Minecraft's InputConstants (not the real class): key codes and whether a key is held in the window.
package com.mojang.blaze3d.platform;

import net.minecraft.client.Minecraft;

public class InputConstants {
    public static boolean m_84830_(long window, int key) {
        return Minecraft.m_91087_().m_91268_().heldKeys.contains(key);
    }

    public static final class Key {
        private final int value;

        public Key(int value) {
            this.value = value;
        }

        public int m_84873_() {
            return value;
        }
    }
}
