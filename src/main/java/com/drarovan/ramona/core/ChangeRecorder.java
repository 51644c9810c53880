package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes recorded on one thread while a recording is open: each property, flag or call with
 * the value or arguments it was given. A setter asks for the recorder of the object about to
 * change, records the change before applying it and ends it after; with no recording open the
 * lookup answers null and the setter only applies the value.
 */
public class ChangeRecorder {

    private static final ThreadLocal<ChangeRecorder> OPEN = new ThreadLocal<>();

    private final List<Object[]> changes = new ArrayList<>();
    private int depth;

    /**
     * The recorder open on this thread, entered for one more change, or null; the object is the
     * one about to change.
     */
    public static ChangeRecorder forObject(Object object) {
        final ChangeRecorder recorder = OPEN.get();
        if (recorder != null)
            recorder.depth++;
        return recorder;
    }

    public static ChangeRecorder of(Object object) {
        return forObject(object);
    }

    public static ChangeRecorder forItem(Object object) {
        return forObject(object);
    }

    public static ChangeRecorder get(Object object) {
        return forObject(object);
    }

    public static ChangeRecorder find(Object object) {
        return forObject(object);
    }

    public static ChangeRecorder open(Object object) {
        return forObject(object);
    }

    public static ChangeRecorder current(Object object) {
        return forObject(object);
    }

    public static ChangeRecorder forTarget(Object object) {
        return forObject(object);
    }

    /**
     * Records that the property named by key is given the value; calls record their arguments as
     * an Object[] and actions record null.
     */
    public void record(Object key, Object value) {
        changes.add(new Object[] { key, value });
    }

    public void recordChange(Object key, Object value) {
        record(key, value);
    }

    public void begin(Object key, Object value) {
        record(key, value);
    }

    public void beginChange(Object key, Object value) {
        record(key, value);
    }

    public void beforeChange(Object key, Object value) {
        record(key, value);
    }

    public void beginValueChange(Object key, Object value) {
        record(key, value);
    }

    public void beginFlag(Object key, Object value) {
        record(key, value);
    }

    public void beginCall(Object key, Object[] arguments) {
        record(key, arguments);
    }

    public void beginAction(Object key, Object[] arguments) {
        record(key, arguments);
    }

    /**
     * Ends the change that the lookup entered.
     */
    public void commit() {
        if (depth > 0)
            depth--;
    }

    public void finish() {
        commit();
    }

    public void complete() {
        commit();
    }

    public void flush() {
        commit();
    }

    public void afterChange() {
        commit();
    }

    public void endChange() {
        commit();
    }

    public void endValueChange() {
        commit();
    }

    public void endFlagChange() {
        commit();
    }

    public void endCall() {
        commit();
    }

    public void endAction() {
        commit();
    }
}
