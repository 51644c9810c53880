package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ParameterObject;

/**
 * Base of the values that automate a parameter: the current value, kept by clampValue within the
 * bounds the subclass sets, and the parameter it belongs to, which holds it.
 */
public abstract class AutomationValueBase extends Group {

    protected double currentValue;
    private boolean complete;

    protected AutomationValueBase() {
    }

    /** Sets the value the automation starts from, without clamping. */
    protected void initBaseValue(final double value) {
        currentValue = value;
    }

    /** Hook run once the value is set; the base needs nothing more. */
    protected void initAutomation() {
    }

    protected void completeInit() {
        complete = true;
    }

    public boolean isValidState() {
        return complete && !isDisposed();
    }

    public void setValue(final double value) {
        clampValue(value);
    }

    /** Stores the value; subclasses first bring it inside their bounds. */
    protected void clampValue(final double value) {
        currentValue = value;
    }

    /** The parameter that holds this value, or null. */
    public ParameterObject getParameterObject() {
        final Object parent = getParent();
        return parent instanceof ParameterObject ? (ParameterObject) parent : null;
    }

    protected OwnerReference getOwnerReference() {
        return findAncestor(OwnerReference.class);
    }

    public abstract AutomationTarget getAutomationTarget();

    public abstract ValueParameter getValueParameter();

    /** The largest value the automation reaches: the value as last stored by clampValue. */
    public double getMax() {
        return currentValue;
    }

    /** The value as last stored by clampValue. */
    public double getValue() {
        return currentValue;
    }
}
