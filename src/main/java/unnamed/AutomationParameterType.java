package unnamed;

/**
 * Descriptor of the automation parameters: the member their envelope is kept under, created on
 * first use.
 */
public class AutomationParameterType extends ComponentType {

    public static final AutomationParameterType INSTANCE = new AutomationParameterType();

    private AtomObserver parameterSet;

    private AutomationParameterType() {
        super("automation_parameter", 0);
    }

    /** The member an automation parameter holds its envelope (its range and value) under. */
    public AtomObserver getParameterSet() {
        if (parameterSet == null)
            parameterSet = new AtomObserver("envelope", 1, this, null, new Object[0], false);
        return parameterSet;
    }
}
