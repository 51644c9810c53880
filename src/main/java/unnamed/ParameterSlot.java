/*
 * Wraps one parameter object in a Slot whose three base arguments are all null.
 */
package unnamed;

/**
 * A slot that a parameter is shown in.
 */
public class ParameterSlot extends Slot {

    private final Object parameter;

    protected ParameterSlot(final Object parameter) {
        super(null, null, null);
        this.parameter = parameter;
    }

    /**
     * Does the same as the constructor.
     */
    public static ParameterSlot create(final Object parameter) {
        return new ParameterSlot(parameter);
    }

    public Object getParameter() {
        return parameter;
    }
}
