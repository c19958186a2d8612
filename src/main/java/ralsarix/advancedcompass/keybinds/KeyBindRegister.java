/*
 * Creates the mod's seven key mappings when Forge fires the key-mapping registration event, then
 * registers each of them with that event. The array is built fresh inside the handler, so the
 * public field stays null until the event has run. Its index order is a contract: the input
 * handler reads actions by position, so reordering entries here changes which key does what.
 */
package ralsarix.advancedcompass.keybinds;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

public class KeyBindRegister
{
    /**
     * Indexes 0 to 2 carry default keys and 3 to 6 start unbound; keep positions in sync with the
     * handler that reads this array.
     */
    public KeyMapping[] keyMappings;

    @SubscribeEvent
    public void onKeyRegister(RegisterKeyMappingsEvent event) {
        keyMappings = new KeyMapping[7];
        keyMappings[0] = new KeyMapping("key.advancedcompass.openconfig", GLFW.GLFW_KEY_P, "key.advancedcompass.category");
        keyMappings[1] = new KeyMapping("key.advancedcompass.newwaypoint", GLFW.GLFW_KEY_N, "key.advancedcompass.category");
        keyMappings[2] = new KeyMapping("key.advancedcompass.openwaypointlist", GLFW.GLFW_KEY_L, "key.advancedcompass.category");
        // These four start unbound until the player assigns a key.
        keyMappings[3] = new KeyMapping("key.advancedcompass.toggleentities", GLFW.GLFW_KEY_UNKNOWN, "key.advancedcompass.category");
        keyMappings[4] = new KeyMapping("key.advancedcompass.togglewp", GLFW.GLFW_KEY_UNKNOWN, "key.advancedcompass.category");
        // The two mob-icon keys use a second category string, so they are listed in their own
        // group rather than with the other five.
        keyMappings[5] = new KeyMapping("key.advancedcompass.hidemobs", GLFW.GLFW_KEY_UNKNOWN, "key.advancedcompass.category.mobsicons");
        keyMappings[6] = new KeyMapping("key.advancedcompass.showmobs", GLFW.GLFW_KEY_UNKNOWN, "key.advancedcompass.category.mobsicons");

        // Every mapping must pass through the event, or it never shows up in the controls screen.
        for (KeyMapping keyMapping : keyMappings) {
            event.register(keyMapping);
        }
    }
}
