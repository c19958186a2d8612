/*
 * A ButtonWidget whose single listener flips checked before calling onChange, so the consumer sees
 * the new state; when checked, a mark is drawn over the button face.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * A click flips checked, then the consumer gets the box.
 */
public class CheckBox extends ButtonWidget {
    private static final ResourceLocation CHECK = new ResourceLocation("advancedcompass", "textures/gui/widgets/check.png");
    public boolean checked;

    public CheckBox(int x, int y, int width, int height, Consumer<CheckBox> onChange, boolean checked) {
        super(x, y, width, height, "");
        this.checked = checked;
        addListener(() -> {
            this.checked = !this.checked;
            onChange.accept(this);
        });
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gui, mouseX, mouseY, partialTick);
        // The 16 x 16 mark is centred: on a 20 x 20 box it sits 2 pixels in from each edge.
        if (checked) gui.m_280163_(CHECK, this.x + (this.width - 16) / 2, this.y + (this.height - 16) / 2, 0.0F, 0.0F, 16, 16, 16, 16);
    }
}
