package unnamed;

/**
 * Descriptor of the observable parameters (ObservableParameter2): the properties their value,
 * modulation amount and enabled flag are recorded and checked under, each created on first use.
 */
public class ObservableParameterType extends ComponentType {

    public static final ObservableParameterType INSTANCE = new ObservableParameterType();

    private AtomObserver valueKey;
    private AtomObserver modulationKey;
    private AtomObserver enabledKey;

    private ObservableParameterType() {
        super("observable_parameter", 0);
    }

    public AtomObserver getValueKey() {
        if (valueKey == null)
            valueKey = new AtomObserver("value", 1, this, null, new Object[0], false);
        return valueKey;
    }

    public AtomObserver getModulationKey() {
        if (modulationKey == null)
            modulationKey = new AtomObserver("modulation", 2, this, null, new Object[0], false);
        return modulationKey;
    }

    public AtomObserver getEnabledKey() {
        if (enabledKey == null)
            enabledKey = new AtomObserver("enabled", 3, this, null, new Object[0], false);
        return enabledKey;
    }
}
