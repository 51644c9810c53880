package unnamed;

/**
 * A slot that a parameter is shown in.
 */
public class ParameterSlot {

    private final Object parameter;

    protected ParameterSlot(final Object parameter) {
        this.parameter = parameter;
    }

    public static ParameterSlot create(final Object parameter) {
        return new ParameterSlot(parameter);
    }

    public Object getParameter() {
        return parameter;
    }
}
