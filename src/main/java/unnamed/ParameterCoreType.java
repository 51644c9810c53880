package unnamed;

/**
 * Descriptor of a modulatable parameter's core: it names the fields its value, its modulation
 * amount and its modulation source are kept under. Each parameter kind has its own instance.
 */
public class ParameterCoreType extends Device2<Object> {

    private AtomObserver valueField;
    private AtomObserver modulationField;
    private AtomObserver sourceField;

    protected ParameterCoreType(final String name, final int id) {
        super(name, id);
    }

    public AtomObserver getValueField() {
        if (valueField == null)
            valueField = new AtomObserver("value", 1, this, null, new Object[0], false);
        return valueField;
    }

    public AtomObserver getModulationField() {
        if (modulationField == null)
            modulationField = new AtomObserver("modulation", 2, this, null, new Object[0], false);
        return modulationField;
    }

    public AtomObserver getSourceField() {
        if (sourceField == null)
            sourceField = new AtomObserver("source", 3, this, null, new Object[0], false);
        return sourceField;
    }
}
