package unnamed;

import com.drarovan.ramona.core.DoubleUndoValue;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ParameterObject;

/**
 * A mapping of a referenced parameter through a value mapping, limited to the part of the range
 * between a minimum and a maximum. It keeps the range, brackets edits, records undo steps of
 * range changes, and tells listeners when it changed.
 */
public abstract class MappedParameterBase extends Group implements RangeMapping, MappingTarget, NumericValueObject, ListenerHost {

    private ParameterObject reference;
    private ValueMapping mapping;
    private Connection connection;
    /** The ends of the mapped part of the range, in values of the mapping. */
    protected double minMapping;
    protected double maxMapping;
    /** How much of the range one unit of adjustment moves. */
    protected double dragScale = 1.0;
    protected double currentValue;
    /** The listeners told that the mapping changed. */
    private final ChangeSupport changeListeners = new ChangeSupport();
    private final ChangeSupport minValueListeners = new ChangeSupport();
    private final ChangeSupport maxValueListeners = new ChangeSupport();
    private final ChangeSupport currentValueListeners = new ChangeSupport();
    private int editDepth;
    private boolean changedDuringEdit;
    private String undoLabel;
    private DoubleUndoValue undoValue;

    protected MappedParameterBase() {
    }

    /** Sets what is mapped; called once, before afterCreate. */
    protected void create(final ParameterObject reference, final ValueMapping mapping) {
        this.reference = reference;
        this.mapping = mapping;
    }

    /** Called once the mapping is set up. */
    protected void afterCreate() {
        assert Assertions3.check(mapping != null);
    }

    public boolean isValid() {
        return mapping != null && reference != null;
    }

    public ValueMapping getMapping() {
        return mapping;
    }

    public ParameterObject getReference() {
        return reference;
    }

    /** The parameter of the device instance parent that this mapping controls. */
    protected ParameterObject findParameter(final Group parent) {
        return reference;
    }

    /** The modulation connection the mapping belongs to. */
    public Connection getContainerTrack() {
        return connection;
    }

    public void setContainerTrack(final Connection connection) {
        this.connection = connection;
    }

    protected void setRange(final double min, final double max) {
        minMapping = min;
        maxMapping = max;
    }

    protected double getMin() {
        return minMapping;
    }

    protected double getMax() {
        return maxMapping;
    }

    protected void setMin(final double min) {
        final double old = minMapping;
        if (old != min) {
            minMapping = min;
            onMinChanged(old);
        }
    }

    protected void setMax(final double max) {
        final double old = maxMapping;
        if (old != max) {
            maxMapping = max;
            onMaxChanged(old);
        }
    }

    public void setMinMapping(final double min) {
        setMin(min);
    }

    public void setMaxMapping(final double max) {
        setMax(max);
    }

    protected void onMinChanged(final double old) {
        minValueListeners.fireValueChanged(this, Double.valueOf(minMapping), Double.valueOf(old));
    }

    protected void onMaxChanged(final double old) {
        maxValueListeners.fireValueChanged(this, Double.valueOf(maxMapping), Double.valueOf(old));
    }

    /** The mapped range and the current value as the mapping's type names them. */
    public double getMinValue() {
        return minMapping;
    }

    public double getMaxValue() {
        return maxMapping;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    /** Setting records the change for undo; changing only applies it. Both tell the listeners. */
    public void setMinValue(final double value) {
        setMin(value);
    }

    public void setMaxValue(final double value) {
        setMax(value);
    }

    public void setCurrentValue(final double value) {
        changeCurrentValue(value);
    }

    public void changeMinValue(final double value) {
        final double old = minMapping;
        if (old != value) {
            minMapping = value;
            onMinChanged(old);
        }
    }

    public void changeMaxValue(final double value) {
        final double old = maxMapping;
        if (old != value) {
            maxMapping = value;
            onMaxChanged(old);
        }
    }

    public void changeCurrentValue(final double value) {
        final double old = currentValue;
        if (old != value) {
            currentValue = value;
            currentValueListeners.fireValueChanged(this, Double.valueOf(value), Double.valueOf(old));
        }
    }

    public void addMinValueListener(final EventListener listener) {
        minValueListeners.addListener(listener);
    }

    public void removeMinValueListener(final EventListener listener) {
        minValueListeners.removeListener(listener);
    }

    public void addMaxValueListener(final EventListener listener) {
        maxValueListeners.addListener(listener);
    }

    public void removeMaxValueListener(final EventListener listener) {
        maxValueListeners.removeListener(listener);
    }

    public void addCurrentValueListener(final EventListener listener) {
        currentValueListeners.addListener(listener);
    }

    public void removeCurrentValueListener(final EventListener listener) {
        currentValueListeners.removeListener(listener);
    }

    /** Tells listeners the mapped part of the range moved. */
    protected void refreshRange() {
        notifyChanged();
    }

    @Override
    public boolean isRangeMapped() {
        return false;
    }

    /** Starts an edit; listeners hear of its changes once the outermost edit ends. */
    protected void beginEdit() {
        editDepth++;
    }

    protected void endEdit() {
        assert Assertions3.check(editDepth > 0);
        if (--editDepth == 0 && changedDuringEdit) {
            changedDuringEdit = false;
            fireValueChanged(this, null, null);
        }
    }

    protected void notifyChanged() {
        if (editDepth > 0) {
            changedDuringEdit = true;
        } else {
            fireValueChanged(this, null, null);
        }
    }

    /** Records the value before the change labelled label, for undo. */
    protected void registerUndo(final String label, final Object target, final DoubleUndoValue previous) {
        undoLabel = label;
        undoValue = previous;
    }

    public String getUndoLabel() {
        return undoLabel;
    }

    public DoubleUndoValue getUndoValue() {
        return undoValue;
    }

    /** A modulation connection, between a source and a target. */
    public interface Connection {
        Object getSource();

        Object getTarget();
    }

  // Hooks its subclass overrides.

  public abstract MappingTarget findTarget(ConnectionEndpoint context);

    public void addListener(final EventListener listener) {
        changeListeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        changeListeners.removeListener(listener);
    }

    public void fireValueChanged(final Object source, final Object newValue, final Object oldValue) {
        changeListeners.fireValueChanged(source, newValue, oldValue);
    }
}
