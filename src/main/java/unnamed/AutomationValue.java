/*
 * Automation value whose clamping also keeps a note owner's length in step. create initializes the
 * value and automation, completes initialization and checks the state; clampValue bounds each
 * value to the parameter's time range and, for an owner's length parameter, resizes the owner;
 * setValue tells the parameter after every set.
 */
package unnamed;

import com.drarovan.ramona.core.ParameterObject;

public class AutomationValue extends AutomationValueBase
{
    public static AutomationValue create(double value) {
        AutomationValue result = new AutomationValue();
        result.initValue(value);
        result.completeInit();
        assert Asserts.isConsistent(result.isValidState());
        return result;
    }
    
    protected AutomationValue() {
    }
    
    protected final void initValue(double value) {
        super.initBaseValue(value);
        initAutomation();
    }
    
    public AutomatedParameter getParameter() {
        return (AutomatedParameter) super.getParameterObject();
    }

    @Override
    protected void clampValue(double value) {
        final AutomatedParameter parameter = getParameter();
        // Lower bound is the range start plus the minimum length; an end limit, when present, caps
        // the value at its position.
        double min = parameter.getTimeRange().getStart() + BeatMath.MIN_LENGTH;
        value = Math.max(min, value);
        if(parameter.hasEndLimit()) {
            value = Math.min(parameter.getEndLimit().getPosition(), value);
        }
        super.clampValue(value);
        
        
        // Only without an end limit, and only for the owner's length parameter, the owner's length
        // becomes currentValue minus the range start. Example: start 4, currentValue 10 and old
        // length 3 give 6; since it grew, the note container is extended over 7 to 10 before the
        // length is set.
        if(!parameter.hasEndLimit()) {
            OwnerReference own = getOwnerReference();
            if (own != null && parameter == own.getSettings().getLengthParameter()) {
                NoteContainerBase noteContainerBase = own.getNoteContainer();
                double base = parameter.getTimeRange().getStart();
                double offsetValue = this.currentValue - base;
                double oldValue = own.getLength();
                if(offsetValue != oldValue)                     {                    
                    if(noteContainerBase != null && oldValue < offsetValue) {
                        double start = own.getStartTime();
                        noteContainerBase.extendRange(start + oldValue, start + offsetValue);
                    }
                    own.setLength(offsetValue);
                }
            }
        }
    }
    
    @Override
    public void setValue(double value) {
        super.setValue(value);
        AutomatedParameter parameter = getParameter();
        // A null parameter skips the notification.
        if(parameter != null) {
            parameter.onAutomationValueChanged();
        }
    }

    /**
     * @return The parameter of this automation value.
     */
    @Override
    public AutomationTarget getAutomationTarget()
    {
        return getParameter();
    }

    /**
     * @return The parameter of this automation value.
     */
    @Override
    public ParameterObject getParameterObject()
    {
        return getParameter();
    }

    /**
     * @return The parameter of this automation value.
     */
    @Override
    public ValueParameter getValueParameter()
    {
        return getParameter();
    }

}
