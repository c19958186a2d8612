// Stand-in for Minecraft's PoseStack (not the real class): a stack of translate and scale transforms (no rotation).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>();
    private double[] pose = {0, 0, 0, 1, 1, 1};

    public void m_85836_() {
        stack.push(pose.clone());
    }

    public void m_85849_() {
        pose = stack.pop();
    }

    public void m_85837_(double x, double y, double z) {
        pose[0] += pose[3] * x;
        pose[1] += pose[4] * y;
        pose[2] += pose[5] * z;
    }

    public void m_85841_(float x, float y, float z) {
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    /** Where a point of the current pose lands, x then y. */
    public double[] apply(double x, double y) {
        return new double[]{pose[0] + pose[3] * x, pose[1] + pose[4] * y};
    }

    public double scaleX() {
        return pose[3];
    }

    public double scaleY() {
        return pose[4];
    }
}
