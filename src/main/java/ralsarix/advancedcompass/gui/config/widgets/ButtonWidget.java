package ralsarix.advancedcompass.gui.config.widgets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A button with a label; a click inside it runs its listeners.
 */
public class ButtonWidget extends Widget {
    /**
     * 32 x 32: the plain face at (0, 0), the hovered one at (0, 16), 16 x 16 each, and the pressed frame CustomButton
     * cuts from (16, 16).
     */
    protected static final ResourceLocation BG = new ResourceLocation("advancedcompass", "textures/gui/widgets/button.png");
    private final List<Runnable> listeners = new ArrayList<>();

    public ButtonWidget(int x, int y, int width, int height, String text) {
        super(x, y, width, height, text);
    }

    public ButtonWidget(int x, int y, int width, int height, String text, ITooltip tooltip) {
        super(x, y, width, height, text, tooltip);
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gui, mouseX, mouseY, partialTick);
        renderBtnBg(gui, this.hovered ? 16 : 0);
        if (!this.getMessage().isEmpty())
            gui.m_280137_(Minecraft.m_91087_().f_91062_, this.getMessage(), this.x + this.width / 2, this.y + (this.height - 8) / 2, 0xFFFFFF);
    }

    /**
     * The 16 x 16 face at v, stretched over the button.
     */
    protected void renderBtnBg(GuiGraphics gui, int v) {
        gui.m_280411_(BG, this.x, this.y, this.width, this.height, 0.0F, v, 16, 16, 32, 32);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!isInside(mouseX, mouseY)) return false;
        for (Runnable listener : new ArrayList<>(listeners)) listener.run();
        return true;
    }
}
