/*
 * Lets the user regenerate the icon of one entity type. It shows the current texture from
 * HeadUtils.heads at double size inside a square border. Three buttons queue a request with mode
 * 0, 1 or 2. The render method drains the queue: it binds the entity's texture, runs IconCreator,
 * discards the temporary entity and resizes the preview. The back button reopens
 * EntityListConfigScreen at the saved scroll position.
 */
package ralsarix.advancedcompass.gui.config;

import com.mojang.blaze3d.systems.RenderSystem;

import ralsarix.advancedcompass.gui.config.widgets.ButtonWidget;
import ralsarix.advancedcompass.gui.config.widgets.ImageWidget;
import ralsarix.advancedcompass.gui.config.widgets.Widget;
import ralsarix.advancedcompass.references.Translation;
import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.HeadUtils;
import ralsarix.advancedcompass.utils.IconCreator;
import ralsarix.advancedcompass.utils.TextureRes;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class IconConfigGui extends Screen {
    /**
     * Scroll position of the entity list when this screen opened, restored on close.
     */
    int scroll;
    EntityType type;
    boolean inGame;
    Collection<Widget> widgets;
    ImageWidget image;
    /**
     * Filled by the button listeners and emptied in the render method, so generation happens
     * inside a draw call.
     */
    private ArrayDeque<IconQueue> queue;

    protected IconConfigGui(EntityType type, boolean inGame, int scroll) {
        super(Component.m_237113_(""));
        this.type = type;
        this.inGame = inGame;
        this.scroll = scroll;
    }

    @Override
    public void m_7856_() {
        this.queue = new ArrayDeque<>();
        this.widgets = new ArrayList<>();
        // The cast assumes the map holds a TextureRes for this type. A type with no entry gives
        // null, and the next line fails.
        TextureRes res = (TextureRes) HeadUtils.heads.get(this.type);
        // Centred horizontally at double size. A 16 by 16 texture on a 400 wide screen gives x =
        // 184 with a 32 by 32 image.
        this.widgets.add(this.image = new ImageWidget(this.f_96543_ / 2 - res.width, this.f_96544_ / 2 - 95, res.width * 2, res.height * 2, res.res, Color.WHITE));
        // A square border of the larger doubled side plus 8. A 16 by 8 texture gives 40 by 40.
        int max = Math.max(res.width, res.height) * 2 + 8;
        this.image.setupBorder(max, max);
        String text = Translation.GENERATION_HEAD.getString();
        ButtonWidget button;
        // Each button is its text width plus 10, shifted left by half of that so it is centred.
        this.widgets.add((button = new ButtonWidget(this.f_96543_ / 2 - (this.f_96547_.m_92895_(text) + 10) / 2, this.f_96544_ / 2 - 40, this.f_96547_.m_92895_(text) + 10, 20, text)));
        button.addListener(() -> this.Regenerate(0));
        text = Translation.GENERATION_FULL.getString();
        this.widgets.add((button = new ButtonWidget(this.f_96543_ / 2 - (this.f_96547_.m_92895_(text) + 10) / 2, this.f_96544_ / 2 - 10, this.f_96547_.m_92895_(text) + 10, 20, text)));
        button.addListener(() -> this.Regenerate(1));
        text = Translation.GENERATION_DEF.getString();
        this.widgets.add((button = new ButtonWidget(this.f_96543_ / 2 - (this.f_96547_.m_92895_(text) + 10) / 2, this.f_96544_ / 2 + 20, this.f_96547_.m_92895_(text) + 10, 20, text)));
        button.addListener(() -> this.Regenerate(2));
        text = Translation.BACK.getString();
        this.widgets.add((button = new ButtonWidget(this.f_96543_ / 2 - 20, this.f_96544_ / 2 + 70, 50, 20, text)));
        button.addListener(this::m_7379_);
        this.m_6702_().addAll(this.widgets);
    }

    /**
     * Reads the map again because generation may leave a different TextureRes for the type. Only
     * x, width, height and the border are updated; y keeps its first value.
     */
    private void recalculateImageSize() {
        TextureRes tex = (TextureRes) HeadUtils.heads.get(type);
        this.image.x = this.f_96543_ / 2 - tex.width;
        this.image.width = tex.width * 2;
        this.image.height = tex.height * 2;
        int max = Math.max(tex.width, tex.height) * 2 + 8;
        this.image.setupBorder(max, max);
    }

    private void Regenerate(int i) {
        // With no world (opened from the title screen) there is no level to make the entity in.
        if (this.f_96541_.f_91073_ == null) return;
        // This entity exists only to be drawn into an icon, and the render method removes it from
        // the level by id once it is processed.
        Entity en = type.m_20615_(this.f_96541_.f_91073_);
        this.queue.add(new IconQueue(en, i));
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        super.m_280273_(gui, mouseX, mouseY, partialTicks);
        this.widgets.forEach(w -> w.m_88315_(gui, mouseX, mouseY, partialTicks));
        // Every pending request is handled in the same frame, one after another.
        while (this.queue.peek() != null) {
            IconQueue item = this.queue.pop();
            Entity en = item.en;
            ResourceLocation resourceLocation = this.f_96541_.m_91290_().m_114382_(en).m_5478_(en);
            // The entity's own texture is bound to slot 0 before IconCreator runs.
            RenderSystem.setShaderTexture(0, resourceLocation);
            String namespace = ForgeRegistries.ENTITY_TYPES.getKey(en.m_6095_()).m_135827_();
            ResourceLocation location;
            switch (item.type) {
                case 0 -> location = IconCreator.cycle(en, namespace, resourceLocation, true);
                case 1 -> location = IconCreator.cycle(en, namespace, resourceLocation, false);
                case 2 -> location = IconCreator.saveDefault(en, namespace);
                // Modes 0 and 1 both call cycle, with true and false. Mode 2 saves the default.
                // Any other mode yields null, which skips the call on the next line.
                default -> location = null;
            }
            if (location != null) Minecraft.m_91087_().f_90987_.m_118513_(location);
            this.f_96541_.f_91073_.m_171642_(en.m_19879_(), Entity.RemovalReason.DISCARDED);
            this.recalculateImageSize();
        }
    }

    @Override
    public void m_7379_() {
        // OptionList is null until ConfigScreen's m_7856_ runs, so setScroll is placed after the
        // screen switch that is relied on to set it up.
        ConfigScreen screen = new EntityListConfigScreen(this.inGame);
        this.f_96541_.m_91152_(screen);
        screen.OptionList.setScroll(scroll);
    }

    /**
     * Pairs a temporary entity with its generation mode, 0 to 2, matching the three buttons.
     */
    private class IconQueue {
        int type;
        Entity en;

        public IconQueue(Entity en, int type) {
            this.type = type;
            this.en = en;
        }
    }
}
