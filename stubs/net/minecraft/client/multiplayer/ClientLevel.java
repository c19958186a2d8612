// Stand-in for Minecraft's ClientLevel (not the real class): the entities of the level the client shows; adding one
// runs the mixin handlers on addEntity.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.main.Weaver;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, null);
    }

    public void addEntity(int id, Entity entity) {
        Weaver.at(this, "addEntity", "HEAD", id, entity);
        entity.setLevel(this);
        entities.put(id, entity);
    }

    public Iterable<Entity> m_104735_() {
        return new ArrayList<>(entities.values());
    }

    public void m_171642_(int id, Entity.RemovalReason reason) {
        entities.remove(id);
    }
}
