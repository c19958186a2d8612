// Stand-in for Minecraft's client (not the real class): the fields and calls the mod uses, held for the stand-in game
// in net.minecraft.client.main.Main. Tasks handed to execute run on the game's thread before each command.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Window;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft implements Executor {
    public static final boolean f_91002_ = false;
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public ServerData serverData;
    public IntegratedServer singleplayerServer;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final ResourceManager resourceManager = new ResourceManager();
    public final TextureManager f_90987_ = new TextureManager(resourceManager);
    public final Gui f_91065_ = new Gui(this);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Window window = new Window();
    private final RenderTarget mainRenderTarget = new TextureTarget(427, 240, true, f_91002_);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * No screen with no level open is the title screen, as in the real game.
     */
    public void m_91152_(Screen screen) {
        if (screen == null && f_91073_ == null) screen = new TitleScreen();
        this.f_91080_ = screen;
        System.out.println("screen -> " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public ServerData m_91089_() {
        return serverData;
    }

    public IntegratedServer m_91092_() {
        return singleplayerServer;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public RenderTarget m_91385_() {
        return mainRenderTarget;
    }

    public Window m_91268_() {
        return window;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * As the real task loop does, a task that throws is logged and the next one runs.
     */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            try {
                task.run();
            } catch (RuntimeException e) {
                System.out.println("error executing task: " + e);
            }
        }
    }
}
