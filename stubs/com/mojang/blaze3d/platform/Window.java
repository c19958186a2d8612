// Stand-in for Minecraft's Window (not the real class): a GUI-scaled screen of 427 x 240 and the keys held down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class Window {
    public final Set<Integer> heldKeys = new HashSet<>();

    public long m_85439_() {
        return 1L;
    }

    public int m_85445_() {
        return 427;
    }

    public int m_85446_() {
        return 240;
    }
}
