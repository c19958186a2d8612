// Stand-in for Forge's MCPVersion (not the real class): the Minecraft version the stand-in game plays.
package net.minecraftforge.versions.mcp;

public class MCPVersion {
    public static String getMCVersion() {
        return "1.20.1";
    }
}
