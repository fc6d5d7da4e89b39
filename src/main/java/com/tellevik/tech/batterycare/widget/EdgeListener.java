/*
 * Declares a callback that receives one of four edges: top, bottom, left or right.
 */
package com.tellevik.tech.batterycare.widget;

public interface EdgeListener {
    void onEdge(Edge edge);

    public enum Edge { TOP, BOTTOM, LEFT, RIGHT }
}
