// Stand-in for Minecraft's KeyMapping (not the real class): a named key; a press of its key adds a click that
// m_90857_ (consumeClick, as the mod's names read it) takes.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final String category;
    private InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = new InputConstants.Key(keyCode);
    }

    public boolean m_90857_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public static void click(int keyCode) {
        for (KeyMapping mapping : Minecraft.m_91087_().f_91066_.keyMappings)
            if (keyCode != -1 && mapping.key.m_84873_() == keyCode) mapping.clickCount++;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }
}
