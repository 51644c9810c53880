package unnamed;

import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Node;
import com.drarovan.ramona.core.UndoMerge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A parameter that holds one double value in a double attribute: nodes hold the attribute under
 * the parameter's id, the value's changes are kept as undo steps, and the track that owns the
 * parameter finds the slot it is shown in.
 */
public abstract class AbstractValueParameter implements ParameterState {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /** One undo step: its name and the value before it. */
    public static final class UndoStep {
        private final String name;
        private final double previousValue;
        private final UndoMerge merge;
        private final long time;

        UndoStep(final String name, final double previousValue, final UndoMerge merge, final long time) {
            this.name = name;
            this.previousValue = previousValue;
            this.merge = merge;
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public double getPreviousValue() {
            return previousValue;
        }
    }

    /** The id under which nodes hold the parameter's attribute. */
    protected int parameterId;
    protected double value;
    private double previousValue;
    private DoubleAttribute attribute;
    private boolean created;
    private TrackHeaderModel ownerTrack;
    private ParameterSlot slot;
    private final List<UndoStep> undoSteps = new ArrayList<>();
    private final List<Runnable> displays = new ArrayList<>();

    protected AbstractValueParameter() {
    }

    /** Holds the value in the attribute, under a new parameter id. */
    protected void attach(final DoubleAttribute attribute) {
        this.attribute = attribute;
        this.parameterId = NEXT_ID.getAndIncrement();
        attribute.setDoubleValue(value);
    }

    /** Sets the value the parameter starts with, recording no undo step. */
    protected void setInitialValue(final double value) {
        this.value = value;
        this.previousValue = value;
        if (attribute != null) {
            attribute.setDoubleValue(value);
        }
    }

    protected void finishCreate() {
        created = true;
    }

    /** True once the parameter is made and holds its value in an attribute. */
    public boolean isValid() {
        return created && attribute != null;
    }

    @Override
    public int getParamId() {
        return parameterId;
    }

    @Override
    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        if (value == this.value) {
            return;
        }
        previousValue = this.value;
        this.value = value;
        onValueChanged(value);
    }

    /** Writes the new value to the attribute. */
    protected void onValueChanged(final double value) {
        if (attribute != null) {
            attribute.setDoubleValue(value);
        }
    }

    /** Gives a node the parameter's value. */
    public abstract void applyTo(Node node);

    /** Takes the value of another state of the same kind. */
    public abstract void setValueFrom(ParameterState other);

    /** The slot of the track with the id that shows the parameter, or null. */
    public abstract Slot findTrack(TrackId trackId);

    /**
     * Records the change just made as an undo step; a step on the same target within the merge
     * window of the last one is merged into it.
     */
    protected void recordUndo(final String name, final Object target, final UndoMerge merge) {
        final long now = System.currentTimeMillis();
        if (!undoSteps.isEmpty()) {
            final UndoStep last = undoSteps.get(undoSteps.size() - 1);
            if (merge != null && last.merge != null && last.merge.getTarget() == merge.getTarget()
                    && now - last.time <= merge.getWindowMillis()) {
                undoSteps.set(undoSteps.size() - 1, new UndoStep(last.name, last.previousValue, merge, now));
                return;
            }
        }
        undoSteps.add(new UndoStep(name, previousValue, merge, now));
    }

    public List<UndoStep> getUndoSteps() {
        return Collections.unmodifiableList(undoSteps);
    }

    /** Tells the views that show the parameter to show it again. */
    protected void refreshDisplay() {
        for (final Runnable display : new ArrayList<>(displays)) {
            display.run();
        }
    }

    public void addDisplay(final Runnable display) {
        displays.add(display);
    }

    public void removeDisplay(final Runnable display) {
        displays.remove(display);
    }

    public TrackHeaderModel getOwnerTrack() {
        return ownerTrack;
    }

    public void setOwnerTrack(final TrackHeaderModel ownerTrack) {
        this.ownerTrack = ownerTrack;
    }

    /** The slot the parameter is shown in, made on first use. */
    public ParameterSlot getSlot() {
        if (slot == null) {
            slot = ParameterSlot.create(this);
        }
        return slot;
    }
}
