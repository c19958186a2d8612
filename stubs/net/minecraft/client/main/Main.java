// The stand-in game (not Minecraft): it loads the mods as Forge would (constructs each @Mod class, loads its client
// config, posts the key-mapping, pack-finder and client-setup events on its bus), keeps a world with the local
// player, does Mixin's part through Weaver, and reads one command a line from standard input, printing what is drawn,
// each screen change, chat lines and the mods' log. The commands are listed in README.md.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.blaze3d.platform.InputConstants;

import dev.ftb.mods.ftbchunks.client.map.MapDimension;
import dev.ftb.mods.ftbchunks.client.map.Waypoint;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.CreeperPowerLayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.ModListScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class Main {
    /** A mob of another mod, whose model is a HierarchicalModel with the head under its root. */
    public static final EntityType<Mob> GLOWBUG = new EntityType<>(Mob::new);
    private static final Map<String, Integer> KEYS = new HashMap<>(Map.of("esc", 256, "enter", 257, "tab", 258,
            "backspace", 259, "delete", 261, "right", 262, "left", 263, "down", 264, "up", 265, "space", 32));
    private final Minecraft mc;
    private final List<ModContainer> loaded = new ArrayList<>();
    private ClientPacketListener connection;
    private int nextEntityId = 1;
    private int mouseX;
    private int mouseY;

    public static void main(String[] args) throws Exception {
        Main game = new Main(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) game.run(line);
    }

    public Main(String... args) throws Exception {
        Path gameDir = Path.of("run");
        List<String> present = new ArrayList<>();
        List<String> properties = new ArrayList<>();
        // Only --gamedir, --mods and --modproperty are read, each taking the next argument, and
        // any other option throws; the game's own main reads many other launch options.
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--gamedir" -> gameDir = Path.of(args[++i]);
                case "--mods" -> present.addAll(List.of(args[++i].split(",")));
                case "--modproperty" -> properties.add(args[++i]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        FMLPaths.setGameDir(gameDir);
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        ModList modList = ModList.load(present);
        for (String property : properties) {
            String[] keyValue = property.split("=", 2);
            // Forge fills mod properties from mods.toml, but here a --modproperty of the form
            // mod.key=value sets one; the mod id ends at the first dot, so examplemod.colour=red
            // sets colour to red for examplemod.
            String mod = keyValue[0].substring(0, keyValue[0].indexOf('.'));
            modList.getModContainerById(mod).orElseThrow().getModInfo().getModProperties()
                    .put(keyValue[0].substring(mod.length() + 1), keyValue[1]);
        }
        mc = new Minecraft();
        registerEntities();
        Weaver.load(modList.mixinConfigs);
        constructMods(modList);
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        for (ModContainer mod : loaded)
            for (ModConfig config : mod.configs)
                config.getSpec().load(FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
        postToMods(new RegisterKeyMappingsEvent(mc.f_91066_));
        postToMods(new AddPackFindersEvent(PackType.CLIENT_RESOURCES,
                source -> source.m_7686_(pack -> mc.resourceManager.add(pack.open()))));
        postToMods(new FMLClientSetupEvent());
        for (ModContainer mod : loaded)
            System.out.println("loaded " + mod.getModId() + " " + mod.getModInfo().getVersion());
        for (KeyMapping mapping : mc.f_91066_.keyMappings)
            System.out.println("key " + mapping.getName() + " \"" + Language.getInstance().getOrDefault(mapping.getName()) + "\" = "
                    + keyName(mapping.getKey().m_84873_()) + " in \"" + Language.getInstance().getOrDefault(mapping.getCategory()) + "\"");
        mc.m_91152_(new TitleScreen());
    }

    private void constructMods(ModList modList) throws Exception {
        URL toml = Main.class.getResource("/META-INF/mods.toml");
        // Mods are found only when mods.toml is read from a directory, and then only as class
        // files under that directory; Forge also loads mods packed in jar files.
        if (toml == null || !toml.getProtocol().equals("file")) return;
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            String modId = modIdOf(file);
            if (modId == null || !modList.isLoaded(modId)) continue;
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            ModContainer container = modList.getModContainerById(modId).orElseThrow();
            ModLoadingContext.get().setActiveContainer(container);
            Class.forName(name.substring(0, name.length() - ".class".length())).getDeclaredConstructor().newInstance();
            loaded.add(container);
        }
    }

    private static String modIdOf(Path classFile) throws IOException {
        String[] modId = new String[1];
        try (InputStream in = Files.newInputStream(classFile)) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("L" + Mod.class.getName().replace('.', '/') + ";")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            modId[0] = (String) value;
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return modId[0];
    }

    private void postToMods(Event event) {
        // Each event goes to the loaded mods one after another on this thread, in load order;
        // Forge hands FMLClientSetupEvent to the mods in parallel.
        for (ModContainer mod : loaded) mod.eventBus.post(event);
    }

    private void registerEntities() {
        ForgeRegistry<EntityType<?>> types = (ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES;
        types.register(new ResourceLocation("minecraft", "player"), EntityType.f_20532_);
        types.register(new ResourceLocation("minecraft", "zombie"), EntityType.f_20501_);
        types.register(new ResourceLocation("minecraft", "cow"), EntityType.f_20557_);
        types.register(new ResourceLocation("minecraft", "creeper"), EntityType.f_20558_);
        types.register(new ResourceLocation("examplemod", "glowbug"), GLOWBUG);
        mc.m_91290_().register(EntityType.f_20532_, new LivingEntityRenderer<>(new HumanoidModel<>(humanoid()),
                new ResourceLocation("textures/entity/player/wide/steve.png")));
        mc.m_91290_().register(EntityType.f_20501_, new LivingEntityRenderer<>(new HumanoidModel<>(humanoid()),
                new ResourceLocation("textures/entity/zombie/zombie.png")));
        mc.m_91290_().register(EntityType.f_20557_, new LivingEntityRenderer<>(new QuadrupedModel<>(part(0, 0, 0, null,
                "head", part(0, 4, -8, new float[]{-4, -4, -6, 8, 8, 6, 0}),
                "body", part(0, 5, 2, new float[]{-6, -1, -9, 12, 10, 18, 0}),
                "right_hind_leg", leg(-4, 12, 7), "left_hind_leg", leg(4, 12, 7),
                "right_front_leg", leg(-4, 12, -6), "left_front_leg", leg(4, 12, -6))),
                new ResourceLocation("textures/entity/cow/cow.png")));
        LivingEntityRenderer<Mob, CreeperModel<Mob>> creeper = new LivingEntityRenderer<>(new CreeperModel<>(creeper(0)),
                new ResourceLocation("textures/entity/creeper/creeper.png"));
        creeper.m_115326_(new CreeperPowerLayer(new CreeperModel<>(creeper(2))));
        mc.m_91290_().register(EntityType.f_20558_, creeper);
        mc.m_91290_().register(GLOWBUG, new LivingEntityRenderer<>(new GlowbugModel(part(0, 0, 0, null,
                "head", part(0, 16, -4, new float[]{-3, -3, -3, 6, 6, 6, 0}),
                "body", part(0, 18, 0, new float[]{-4, -2, -5, 8, 6, 10, 0}))),
                new ResourceLocation("examplemod", "textures/entity/glowbug.png")));
    }

    private static ModelPart humanoid() {
        return part(0, 0, 0, null,
                "head", part(0, 0, 0, new float[]{-4, -8, -4, 8, 8, 8, 0}),
                "hat", part(0, 0, 0, new float[]{-4, -8, -4, 8, 8, 8, 0.5f}),
                "body", part(0, 0, 0, new float[]{-4, 0, -2, 8, 12, 4, 0}),
                "right_arm", part(-5, 2, 0, new float[]{-3, -2, -2, 4, 12, 4, 0}),
                "left_arm", part(5, 2, 0, new float[]{-1, -2, -2, 4, 12, 4, 0}),
                "right_leg", part(-1.9f, 12, 0, new float[]{-2, 0, -2, 4, 12, 4, 0}),
                "left_leg", part(1.9f, 12, 0, new float[]{-2, 0, -2, 4, 12, 4, 0}));
    }

    private static ModelPart creeper(float grow) {
        return part(0, 0, 0, null,
                "head", part(0, 6, 0, new float[]{-4, -8, -4, 8, 8, 8, grow}),
                "body", part(0, 6, 0, new float[]{-4, 0, -2, 8, 12, 4, grow}),
                "right_hind_leg", part(-2, 18, 4, new float[]{-2, 0, -2, 4, 6, 4, grow}),
                "left_hind_leg", part(2, 18, 4, new float[]{-2, 0, -2, 4, 6, 4, grow}),
                "right_front_leg", part(-2, 18, -4, new float[]{-2, 0, -2, 4, 6, 4, grow}),
                "left_front_leg", part(2, 18, -4, new float[]{-2, 0, -2, 4, 6, 4, grow}));
    }

    private static ModelPart leg(float x, float y, float z) {
        return part(x, y, z, new float[]{-2, 0, -2, 4, 12, 4, 0});
    }

    /** A part at a pivot, with one cube (min x, y, z, size x, y, z, grow) or none, and children as name, part pairs. */
    private static ModelPart part(float x, float y, float z, float[] cube, Object... children) {
        Map<String, ModelPart> named = new LinkedHashMap<>();
        for (int i = 0; i < children.length; i += 2) named.put((String) children[i], (ModelPart) children[i + 1]);
        ModelPart part = new ModelPart(cube == null ? List.of() : List.of(new ModelPart.Cube(cube[0], cube[1], cube[2], cube[3], cube[4], cube[5], cube[6])), named);
        part.m_104227_(x, y, z);
        return part;
    }

    static class GlowbugModel extends HierarchicalModel<Mob> {
        private final ModelPart root;

        GlowbugModel(ModelPart root) {
            this.root = root;
        }

        @Override
        public ModelPart m_142109_() {
            return root;
        }
    }

    public void run(String line) {
        // Queued tasks run before and after every command, and again at each frame; the game runs
        // them once per tick.
        mc.runTasks();
        String[] words = line.trim().split("\\s+");
        String rest = line.trim().contains(" ") ? line.trim().substring(line.trim().indexOf(' ') + 1) : "";
        try {
            switch (words[0]) {
                case "" -> {
                }
                case "world" -> join(null, rest);
                case "server" -> join(new ServerData("Server", rest, false), null);
                case "dimension" -> enterLevel(words[1]);
                case "player" -> player(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Float.parseFloat(words[4]));
                case "spawn" -> spawn(words);
                case "hold" -> hold(words[2]);
                case "frame" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) frame();
                }
                case "key" -> keyPress(keyCode(words[1]));
                case "bind" -> bind(words[1], words[2]);
                case "click" -> {
                    mouseX = Integer.parseInt(words[1]);
                    mouseY = Integer.parseInt(words[2]);
                    if (mc.f_91080_ != null) mc.f_91080_.m_6375_(mouseX, mouseY, 0);
                }
                case "type" -> {
                    for (char c : rest.toCharArray()) if (mc.f_91080_ != null) mc.f_91080_.m_5534_(c, 0);
                }
                case "press" -> keyPress(keyCode(words[1]));
                case "scroll" -> {
                    mouseX = Integer.parseInt(words[1]);
                    mouseY = Integer.parseInt(words[2]);
                    if (mc.f_91080_ != null) mc.f_91080_.m_6050_(mouseX, mouseY, Double.parseDouble(words[3]));
                }
                case "screen" -> {
                    if (mc.f_91080_ != null) mc.f_91080_.m_88315_(new GuiGraphics(mc), mouseX, mouseY, 0);
                }
                case "die" -> mc.m_91152_(new DeathScreen(Component.m_237113_("died"), false));
                case "modlist" -> {
                    ModListScreen modList = new ModListScreen(mc.f_91080_);
                    mc.m_91152_(modList);
                    loaded.stream().findFirst().ifPresent(mod -> modList.openConfig(mod.getModId()));
                }
                case "debug" -> mc.f_91066_.f_92063_ = words[1].equals("on");
                case "tab" -> {
                    int tab = mc.f_91066_.f_92099_.getKey().m_84873_();
                    if (words[1].equals("on")) mc.m_91268_().heldKeys.add(tab);
                    else mc.m_91268_().heldKeys.remove(tab);
                }
                case "boss" -> mc.f_91065_.bossBars.add(rest);
                case "ftb" -> ftb(words);
                default -> System.out.println("unknown command: " + words[0]);
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
        mc.runTasks();
    }

    private void join(ServerData server, String worldName) {
        mc.serverData = server;
        mc.singleplayerServer = worldName == null ? null : new IntegratedServer(worldName);
        connection = new ClientPacketListener();
        enterLevel("minecraft:overworld");
        mc.m_91152_(null);
    }

    private void enterLevel(String dimension) {
        mc.f_91073_ = new ClientLevel(new ResourceKey<>(new ResourceLocation(dimension)));
        mc.f_91074_ = null;
    }

    private void player(double x, double y, double z, float yaw) {
        if (mc.f_91073_ == null) throw new IllegalStateException("join a world or a server first");
        if (mc.f_91074_ == null) {
            mc.f_91074_ = new LocalPlayer(mc.f_91073_, connection, "Player");
            connection.players.put(mc.f_91074_.m_20148_(), new PlayerInfo("Player"));
            mc.f_91074_.m_6034_(x, y, z);
            mc.f_91073_.addEntity(nextEntityId++, mc.f_91074_);
        }
        mc.f_91074_.m_6034_(x, y, z);
        mc.f_91074_.m_146922_(yaw);
    }

    private void spawn(String[] words) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(words[1]));
        if (type == null) throw new IllegalArgumentException("no entity type " + words[1]);
        Entity entity;
        if (type == EntityType.f_20532_) {
            String name = words.length > 5 ? words[5] : "Steve";
            // A spawned player gets the name Steve unless a fifth word names it, and its tab list
            // entry is added here; in the game the server sends both.
            entity = new RemotePlayer(mc.f_91073_, name);
            connection.players.put(entity.m_20148_(), new PlayerInfo(name));
        } else {
            entity = type.m_20615_(mc.f_91073_);
        }
        entity.m_6034_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        int id = nextEntityId++;
        mc.f_91073_.addEntity(id, entity);
        System.out.println("spawned " + words[1] + " #" + id);
    }

    private void hold(String where) {
        ItemStack compass = new ItemStack(Items.f_42522_);
        mc.f_91074_.mainHand = where.equals("main") ? compass : ItemStack.f_41583_;
        mc.f_91074_.offHand = where.equals("off") ? compass : ItemStack.f_41583_;
        mc.f_91074_.m_150109_().items.clear();
        if (where.equals("inventory")) mc.f_91074_.m_150109_().items.add(compass);
    }

    /**
     * A frame here draws only the HUD and then the open screen, with partial tick 0; the game
     * renders the level first.
     */
    private void frame() {
        mc.runTasks();
        System.out.println("-- frame");
        GuiGraphics gui = new GuiGraphics(mc);
        mc.f_91065_.m_280421_(gui, 0);
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(gui, mouseX, mouseY, 0);
    }

    private void keyPress(int key) {
        if (mc.f_91080_ != null) mc.f_91080_.m_7933_(key, 0, 0);
        else KeyMapping.click(key);
        // Only a press is imitated: the Forge key event always carries action 1 and no release
        // follows, so held keys come from the tab command alone.
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 1, 0));
    }

    private void bind(String name, String key) {
        for (KeyMapping mapping : mc.f_91066_.keyMappings)
            if (mapping.getName().equals(name)) {
                mapping.setKey(new InputConstants.Key(keyCode(key)));
                System.out.println("bound " + name + " to " + key);
                return;
            }
        throw new IllegalArgumentException("no key mapping " + name);
    }

    private void ftb(String[] words) {
        MapDimension dimension = MapDimension.getCurrent();
        if (dimension == null) throw new IllegalStateException("FTB Chunks is not present");
        dimension.getWaypointManager().add(new Waypoint(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                Integer.parseInt(words[4].replace("#", ""), 16), words.length > 5 && words[5].equals("hidden")));
    }

    private static int keyCode(String name) {
        if (name.equals("none")) return -1;
        if (name.length() == 1) return Character.toUpperCase(name.charAt(0));
        Integer code = KEYS.get(name.toLowerCase());
        if (code == null) throw new IllegalArgumentException("unknown key " + name);
        return code;
    }

    private static String keyName(int code) {
        if (code == -1) return "none";
        return KEYS.entrySet().stream().filter(e -> e.getValue() == code).map(Map.Entry::getKey).findFirst()
                .orElse(String.valueOf((char) code));
    }
}
