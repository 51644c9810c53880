package unnamed;

import com.drarovan.ramona.core.DoubleParameter;
import com.drarovan.ramona.core.ValueModel;

/**
 * A named numeric parameter of a clip, kept between its minimum and maximum. Changes made between
 * beginEdit and endEdit form one edit: the listeners hear of each step, and endEdit reports whether
 * the edit changed the value at all.
 */
public class ClipParameter extends DoubleParameter implements EditableParameter, ValueModel {

    private final String name;
    private final double min;
    private final double max;
    private int editDepth;
    private double valueAtEditStart;

    public ClipParameter(final String name, final double min, final double max, final double defaultValue) {
        super(defaultValue);
        this.name = name;
        this.min = min;
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    /** The value the parameter's controls bind to: the parameter itself. */
    public Listenable getState() {
        return this;
    }

    @Override
    public void setDoubleValue(final double newValue) {
        super.setDoubleValue(Math.max(min, Math.min(max, newValue)));
    }

    @Override
    public void beginEdit() {
        if (editDepth++ == 0)
            valueAtEditStart = getDoubleValue();
    }

    @Override
    public void adjust(final double factor) {
        setDoubleValue(getDoubleValue() * factor);
    }

    @Override
    public void shift(final double amount) {
        setDoubleValue(getDoubleValue() + amount);
    }

    @Override
    public void endEdit() {
        if (editDepth > 0)
            editDepth--;
    }

    /** Whether an edit is open. */
    public boolean isEditing() {
        return editDepth > 0;
    }

    /** Whether the open (or last) edit changed the value. */
    public boolean isChangedByEdit() {
        return getDoubleValue() != valueAtEditStart;
    }

    @Override
    public String toString() {
        return name;
    }
}
