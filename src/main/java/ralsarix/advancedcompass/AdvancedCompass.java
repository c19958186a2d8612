/*
 * Sets up the client-side compass mod. The constructor stores the one instance, registers the
 * client config spec and a factory for the settings screen, and puts the key-binding register and
 * this object on the mod event bus. When the loader gathers client resource packs, one icon pack
 * is added for each entity namespace. At client setup the GUI is built from a snapshot of the
 * config, the icon creator is made, icons and the mob list are loaded, and the GUI and key handler
 * go onto the game event bus. The static getters read the stored instance, so they depend on the
 * constructor having run.
 */
package ralsarix.advancedcompass;

import ralsarix.advancedcompass.config.CompassConfig;
import ralsarix.advancedcompass.gui.CompassGui;
import ralsarix.advancedcompass.gui.config.AdvCompassConfigScreen;
import ralsarix.advancedcompass.keybinds.KeyBindRegister;
import ralsarix.advancedcompass.keybinds.KeyBinds;
import ralsarix.advancedcompass.utils.HeadPack;
import ralsarix.advancedcompass.utils.HeadUtils;
import ralsarix.advancedcompass.utils.IconCreator;
import ralsarix.advancedcompass.utils.JsonUtils;
import ralsarix.advancedcompass.utils.SettingsValues;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(AdvancedCompass.MODID)
public class AdvancedCompass {
    public static final String MODID = "advancedcompass";
    /**
     * Set by the constructor. getInstance returns null before then, and getConfig and getClient
     * throw NullPointerException.
     */
    private static AdvancedCompass instance;
    private final CompassConfig config = new CompassConfig();
    private final KeyBindRegister keyBindRegister = new KeyBindRegister();
    /**
     * Null until onClientSetup runs, so getCompassGui returns null before setup.
     */
    private CompassGui compassGui;
    /**
     * Null until onClientSetup runs, like compassGui.
     */
    private IconCreator iconCreator;
    /**
     * Set once the update check has run for this session.
     */
    public boolean notified = false;

    public AdvancedCompass() {
        instance = this;
        // A CLIENT-type spec, so Forge loads these values on the client; readSettings reads them
        // at setup.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, config.clientSpec);
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new AdvCompassConfigScreen(false)));
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both objects get mod-bus events through their @SubscribeEvent methods; this one handles
        // pack finding and client setup.
        modBus.register(keyBindRegister);
        modBus.register(this);
    }

    public static AdvancedCompass getInstance() {
        return instance;
    }

    public static CompassConfig getConfig() {
        // Throws NullPointerException if called before the constructor has set instance.
        return instance.config;
    }

    public static CompassConfig.Client getClient() {
        return instance.config.client;
    }

    public static void Log(String message) {
        System.out.println("[" + MODID + "] " + message);
    }

    public CompassGui getCompassGui() {
        return compassGui;
    }

    public IconCreator getIconCreator() {
        return iconCreator;
    }

    /**
     * One pack per namespace of the entity types, serving the icons made for that namespace's mobs. A HeadPack has no
     * pack.mcmeta, so its Info (client resources, pack format 15) is given here.
     */
    @SubscribeEvent
    public void onAddPackFinders(AddPackFindersEvent event) {
        // The event also fires for server data; icon packs are added only to client resources.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        // Each registered entity id is mapped to its namespace, and distinct keeps one copy of
        // each. For example, mobs from vanilla and two other mods yield three packs however many
        // mobs each has.
        ForgeRegistries.ENTITY_TYPES.getKeys().stream().map(ResourceLocation::m_135827_).distinct().forEach(namespace -> {
            Component title = Component.m_237113_("Advanced Compass icons: " + namespace);
            Pack.Info info = new Pack.Info(title, 15, 15, FeatureFlagSet.m_246902_(), false);
            // The id is MODID plus "." plus the namespace, so packs for different namespaces never
            // share an id. The resources lambda makes a new HeadPack for that namespace each time
            // it is called.
            event.addRepositorySource(packs -> packs.accept(Pack.m_245512_(MODID + "." + namespace, title, true,
                    id -> new HeadPack(namespace), info, PackType.CLIENT_RESOURCES, Pack.Position.TOP, false, PackSource.f_10528_)));
        });
    }

    /**
     * Runs once the key mappings are registered and the client config is loaded.
     */
    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        // Settings are read once here. Later changes reach the GUI only through its setters or its
        // public settings field, not by rereading the config.
        compassGui = new CompassGui(Minecraft.m_91087_(), readSettings());
        iconCreator = new IconCreator();
        // Icons and the mob list are loaded before the GUI goes on the event bus, so its handlers
        // never run before the loading is done.
        HeadUtils.loadIcons();
        JsonUtils.loadMobs();
        // Goes on the game bus rather than the mod bus, because the overlay events CompassGui
        // subscribes to are posted there.
        MinecraftForge.EVENT_BUS.register(compassGui);
        // The key handler receives the mappings that keyBindRegister collected while the mod bus
        // ran registration.
        MinecraftForge.EVENT_BUS.register(new KeyBinds(keyBindRegister.keyMappings));
    }

    /**
     * Copies each config value into a new SettingsValues, a snapshot that the GUI's setters change
     * without writing back to the config. viewAngle goes through setViewAngle, and a few fields
     * differ in name: showWaypoints becomes showWP, hideBehindBlocks becomes hideBehind, and
     * modWaypoints becomes modWPType.
     */
    private SettingsValues readSettings() {
        CompassConfig.Client client = config.client;
        SettingsValues settings = new SettingsValues();
        settings.yOffset = client.yOffset.get();
        settings.maxDistance = client.maxDistance.get();
        settings.groupRadius = client.groupRadius.get();
        settings.moveBossbar = client.moveBossbar.get();
        settings.groupEntities = client.groupEntities.get();
        settings.showDistance = client.showDistance.get();
        settings.showPlayers = client.showPlayers.get();
        settings.showEntities = client.showEntities.get();
        settings.showWP = client.showWaypoints.get();
        settings.setViewAngle(client.viewAngle.get());
        settings.angleThreshold = client.angleThreshold.get();
        settings.angleThresholdWP = client.angleThresholdWaypoints.get();
        settings.hideOverlapped = client.hideOverlapped.get();
        settings.overlapThreshold = client.overlapThreshold.get();
        settings.autoDeathWaypoint = client.autoDeathWaypoint.get();
        settings.hideBehind = client.hideBehindBlocks.get();
        settings.showMode = client.showMode.get();
        settings.coordinatesMode = client.coordinatesMode.get();
        settings.generationType = client.generationType.get();
        settings.coordinatesScale = client.coordinatesScale.get();
        settings.compassWidth = client.compassWidth.get();
        settings.compassHeight = client.compassHeight.get();
        settings.iconScale = client.iconScale.get();
        settings.modWPType = client.modWaypoints.get();
        settings.debugRendering = client.debugRendering.get();
        settings.playerListRendering = client.playerListRendering.get();
        return settings;
    }
}
