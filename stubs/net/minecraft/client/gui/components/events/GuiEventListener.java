// Stand-in for Minecraft's GuiEventListener (not the real class): the mouse, key and focus calls a screen hands on.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    /**
     * False unless a listener says otherwise; a screen hands the mouse wheel only to the first child this is true for.
     */
    default boolean m_5953_(double mouseX, double mouseY) {
        return false;
    }

    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    void m_93692_(boolean focused);

    boolean m_93696_();
}
