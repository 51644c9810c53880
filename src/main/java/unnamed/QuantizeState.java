/*
 * Holds a project's quantize settings as plain fields with one accessor group per setting: a
 * getter, a set that assigns and then notifies, a store that only assigns, and methods that add or
 * remove listeners. Listeners live in one map keyed by the property's name, and the set, listen
 * and unlisten calls of a setting must use the same string. Notification is synchronous, on the
 * caller's thread. Setting an equal value still notifies.
 */
package unnamed;

import com.drarovan.ramona.core.ObjectValue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The quantize settings of a project: whether the editor's grid is used, the grid and its
 * subdivision, how far starts and ends move, humanize and swing, how event ends are quantized and
 * whether overlaps are corrected. Setting a value tells its listeners; storing it does not.
 */
public class QuantizeState extends com.drarovan.ramona.core.Group {

    /**
     * The fields are package-private, so code in this package can also write them without
     * notifying anyone.
     */
    boolean editorGrid;
    boolean overlapCorrection;
    double startAmount;
    double endAmount;
    double humanize;
    double swing;
    /**
     * Held as Object, but the getters cast to ObjectValue, so any other non-null type makes the
     * getter throw ClassCastException.
     */
    Object grid;
    Object endQuantization;
    Object gridSubdivision;
    /**
     * One list per property name, made on the first listen. The same listener added twice is
     * notified twice.
     */
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public QuantizeState() {
    }

    /**
     * The settings a project starts with: starts move all the way to the grid, nothing else is
     * changed.
     */
    public static QuantizeState createDefault() {
        // Only startAmount differs from Java's defaults: both flags stay false, the other amounts
        // 0.0 and the three objects null.
        final QuantizeState state = new QuantizeState();
        state.startAmount = 1.0;
        return state;
    }

    public boolean isEditorGrid() { return editorGrid; }
    /**
     * The field is assigned before fire, so a listener that reads the getter sees the new value.
     */
    public void setEditorGrid(final boolean value) { editorGrid = value; fire("editorGrid", value); }
    /**
     * Assigns without notifying, for callers whose listeners must not react, such as restoring
     * state.
     */
    public void storeEditorGrid(final boolean value) { editorGrid = value; }
    public void setEditorGridObject(final EventListener l) { listen("editorGrid", l); }
    /**
     * Registers the listener and then calls it once with the current value, so it starts in step
     * without waiting for the next set.
     */
    public void applyEditorGridObject(final EventListener l) { listen("editorGrid", l); l.eventOccurred(editorGrid); }

    public boolean isOverlapCorrection() { return overlapCorrection; }
    public void setOverlapCorrection(final boolean value) { overlapCorrection = value; fire("overlapCorrection", value); }
    public void storeOverlapCorrection(final boolean value) { overlapCorrection = value; }
    public void setOverlapCorrectionObject(final EventListener l) { listen("overlapCorrection", l); }
    public void applyOverlapCorrectionObject(final EventListener l) { listen("overlapCorrection", l); l.eventOccurred(overlapCorrection); }

    public double getStartAmount() { return startAmount; }
    public void setStartAmount(final double value) { startAmount = value; fire("startAmount", value); }
    public void storeStartAmount(final double value) { startAmount = value; }
    public void storeStartObject(final EventListener l) { listen("startAmount", l); }
    /**
     * Removes only the first equal entry. An unknown listener or a property with no list changes
     * nothing.
     */
    public void clearStartObject(final EventListener l) { unlisten("startAmount", l); }

    public double getEndAmount() { return endAmount; }
    public void setEndAmount(final double value) { endAmount = value; fire("endAmount", value); }
    public void storeEndAmount(final double value) { endAmount = value; }
    public void storeEndObject(final EventListener l) { listen("endAmount", l); }
    public void clearEndObject(final EventListener l) { unlisten("endAmount", l); }

    public double getHumanize() { return humanize; }
    public void setHumanize(final double value) { humanize = value; fire("humanize", value); }
    public void storeHumanize(final double value) { humanize = value; }
    public void storeHumanizeObject(final EventListener l) { listen("humanize", l); }
    public void clearHumanizeObject(final EventListener l) { unlisten("humanize", l); }

    public double getSwing() { return swing; }
    public void setSwing(final double value) { swing = value; fire("swing", value); }
    public void storeSwing(final double value) { swing = value; }
    public void storeSwingObject(final EventListener l) { listen("swing", l); }
    public void clearSwingObject(final EventListener l) { unlisten("swing", l); }

    public ObjectValue getGrid() { return (ObjectValue) grid; }
    public void setGrid(final Object value) { grid = value; fire("grid", value); }
    public void storeGrid(final Object value) { grid = value; }
    public void setGridPoint(final EventListener l) { listen("grid", l); }
    public void clearGridPoint(final EventListener l) { unlisten("grid", l); }

    public ObjectValue getEndQuantization() { return (ObjectValue) endQuantization; }
    public void setEndQuantization(final Object value) { endQuantization = value; fire("endQuantization", value); }
    public void storeEndQuantization(final Object value) { endQuantization = value; }
    public void setEndQuantizationPoint(final EventListener l) { listen("endQuantization", l); }
    public void clearEndQuantizationPoint(final EventListener l) { unlisten("endQuantization", l); }

    public ObjectValue getGridSubdivision() { return (ObjectValue) gridSubdivision; }
    public void setGridSubdivision(final Object value) { gridSubdivision = value; fire("gridSubdivision", value); }
    public void storeGridSubdivision(final Object value) { gridSubdivision = value; }
    public void setGridSubdivisionPoint(final EventListener l) { listen("gridSubdivision", l); }
    public void clearGridSubdivisionPoint(final EventListener l) { unlisten("gridSubdivision", l); }

    private void listen(final String property, final EventListener l) {
        listeners.computeIfAbsent(property, k -> new ArrayList<>()).add(l);
    }

    private void unlisten(final String property, final EventListener l) {
        // A property that was never listened to has no list, so the null check makes unlisten a
        // no-op.
        final List<EventListener> ls = listeners.get(property);
        if (ls != null)
            ls.remove(l);
    }

    /**
     * Each listener gets the value as an Object, so boolean and double settings arrive boxed.
     */
    private void fire(final String property, final Object value) {
        final List<EventListener> ls = listeners.get(property);
        // Iterates over a copy, so a listener may add or remove listeners without a
        // ConcurrentModificationException; such changes apply from the next fire.
        if (ls != null)
            for (final EventListener l : new ArrayList<>(ls))
                l.eventOccurred(value);
    }
}
