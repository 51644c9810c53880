package unnamed;

import com.drarovan.ramona.core.ParameterObject;

/**
 * A parameter whose value is automated in time: the range of time it covers and the limit its
 * automation may not pass. It is told when its automation value changes.
 */
public abstract class AutomatedParameter extends ValueParameter implements ParameterObject, AutomationValueTarget {

    /** A span of time, known by where it starts. */
    public interface Range {
        double getStart();
    }

    /** A position the automation may not pass. */
    public interface Limit {
        double getPosition();
    }

    protected AutomatedParameter() {
    }

    public abstract Range getTimeRange();

    public abstract boolean hasEndLimit();

    public abstract Limit getEndLimit();

    /** Called after the value of the parameter's automation changed. */
    public abstract void onAutomationValueChanged();

    /** As an automation target, the parameter's values over time are its value model. */
    @Override
    public TargetValueModel getValueModel() {
        return AutomationValueTarget.super.getValueModel();
    }
}
