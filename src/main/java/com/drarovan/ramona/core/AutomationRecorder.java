package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the changes of a value into automation while it is being recorded: between
 * {@link #beginRecording} and {@link #endRecording} each value set is kept with its time. The
 * value's setter finds the recorder through {@link #forParameter}.
 */
public class AutomationRecorder {
    /** One recorded change: what changed, to what, and when (milliseconds). */
    public static final class Point {
        public final Object handle;
        public final Object value;
        public final long time;

        Point(Object handle, Object value, long time) {
            this.handle = handle;
            this.value = value;
            this.time = time;
        }
    }

    private static final Map<Object, AutomationRecorder> RECORDING = new IdentityHashMap<>();

    private final List<Point> points = new ArrayList<>();
    private Point pending;
    private int depth;

    /** The recorder that records the parameter now, or null. */
    public static synchronized AutomationRecorder forParameter(Object parameter) {
        return RECORDING.get(parameter);
    }

    /** Starts recording the value; nested begin and end calls pair up. */
    public void beginRecording(RamonaValue value) {
        synchronized (AutomationRecorder.class) {
            RECORDING.put(value, this);
        }
        depth++;
    }

    public void endRecording(RamonaValue value) {
        finish();
        if (--depth <= 0) {
            depth = 0;
            synchronized (AutomationRecorder.class) {
                RECORDING.values().removeIf(recorder -> recorder == this);
            }
        }
    }

    /** Keeps the value set; it is recorded once the change is applied ({@link #finish()}). */
    public void recordValue(Object handle, Object value) {
        pending = new Point(handle, value, System.currentTimeMillis());
    }

    public void finish() {
        if (pending != null) {
            points.add(pending);
            pending = null;
        }
    }

    public boolean isRecording() {
        return depth > 0;
    }

    public List<Point> getPoints() {
        return Collections.unmodifiableList(points);
    }
}
