package com.drarovan.graphics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Color3;

/**
 * A colour gradient given by stops: each stop sets the colour at an offset from 0 to 1, and stops
 * are kept in the order of their offsets.
 */
public class ColorGradient {

    public void addStop(final double offset, final Color3 color) {
        int i = stops.size();
        while (i > 0 && stops.get(i - 1).offset > offset) {
            i--;
        }
        stops.add(i, new Stop(offset, color));
    }

    public List<Stop> getStops() {
        return Collections.unmodifiableList(stops);
    }

    /** One stop of a gradient. */
    public static final class Stop {
        Stop(final double offset, final Color3 color) {
            this.offset = offset;
            this.color = color;
        }

        public double getOffset() {
            return offset;
        }

        public Color3 getColor() {
            return color;
        }

        private final double offset;
        private final Color3 color;
    }

    private final List<Stop> stops = new ArrayList<>();
}
