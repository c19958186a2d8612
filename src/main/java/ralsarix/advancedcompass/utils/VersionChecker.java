/*
 * Checks in the background whether a newer version of the mod is published for the running game
 * version. startVersionCheck runs check on a daemon thread, so a slow request never keeps the JVM
 * from exiting. check fetches the update URL with a 10-second timeout and reads the promos entry
 * for the current game version. It tells the player only when that version is strictly newer.
 * Network errors, a status other than 200, missing keys and bad JSON all end in one log line.
 */
package ralsarix.advancedcompass.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ralsarix.advancedcompass.AdvancedCompass;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.versions.mcp.MCPVersion;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

/**
 * Reads the update JSON (Forge's format: "homepage" and "promos" with "&lt;minecraft version&gt;-latest") and tells
 * the player in chat when a newer version is published.
 */
public class VersionChecker {
    public static void startVersionCheck(ModInfo modInfo) {
        Thread thread = new Thread(() -> check(modInfo), "AdvancedCompass version check");
        thread.setDaemon(true);
        thread.start();
    }

    private static void check(ModInfo modInfo) {
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(modInfo.updateUrl))
                    .timeout(Duration.ofSeconds(10)).build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) throw new IOException("HTTP " + response.statusCode());
            JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
            // For game version 1.20.1 the key read is "1.20.1-latest"; if promos is missing,
            // getAsJsonObject returns null and the resulting exception goes to the catch below.
            String latest = json.getAsJsonObject("promos").get(MCPVersion.getMCVersion() + "-latest").getAsString();
            String homepage = json.get("homepage").getAsString();
            // Maven version ordering treats "1.10.0" as newer than "1.9.2", which a plain string
            // comparison would get wrong.
            if (new DefaultArtifactVersion(latest).compareTo(modInfo.version) > 0) {
                Minecraft mc = Minecraft.m_91087_();
                // The message is handed to mc.execute so that it runs on the game's own thread
                // rather than this worker thread.
                mc.execute(() -> mc.f_91074_.m_5661_(Component.m_237110_("advancedcompass.update", latest, homepage), false));
            }
        } catch (Exception e) {
            AdvancedCompass.Log("Update check failed: " + e);
        }
    }
}
