/*
 * Gathers entities under one type value and treats their average position as a single point.
 * Distances to another entity are measured from that average. The constructor always adds one
 * entity, so a freshly built group never averages over zero entries.
 */
package ralsarix.advancedcompass.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Group<T>
{
    protected List<Entity> entityList;
    private final T type;

    public Group(Entity en, T type) {
        this.entityList = new ArrayList<>();
        this.entityList.add(en);
        this.type = type;
    }

    public void addEntity(Entity en) {
        this.entityList.add(en);
    }

    /**
     * Sums all positions and divides by the count, for example entities at x 0 and x 4 give 4 ×
     * 0.5 = 2.
     */
    public Vec3 getPoint() {
        Vec3 result = Vec3.f_82478_;
        for(Entity en : this.entityList) {
            result = result.m_82549_(en.m_20182_());
        }

        double mul = 1d / this.entityList.size();
        return result.m_82542_(mul, mul, mul);
    }

    public T getType() {
        return this.type;
    }

    public float distanceTo(Entity entityIn) {
        return Mth.m_14116_(this.distanceToSquared(entityIn));
    }

    /**
     * Recomputes the average on every call and works in float, so results for large coordinates
     * lose precision.
     */
    public float distanceToSquared(Entity entityIn) {
        Vec3 point = this.getPoint();
        float dx = (float)(point.f_82479_ - entityIn.m_20185_());
        float dy = (float)(point.f_82480_ - entityIn.m_20186_());
        float dz = (float)(point.f_82481_ - entityIn.m_20189_());
        return dx * dx + dy * dy + dz * dz;
    }
}
