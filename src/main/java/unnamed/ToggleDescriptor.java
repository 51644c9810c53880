package unnamed;

/**
 * Descriptor of the toggles: it names the field their value is kept under.
 */
public class ToggleDescriptor extends ObjectType {

    public static final ToggleDescriptor INSTANCE = new ToggleDescriptor();

    private AtomObserver valueField;

    private ToggleDescriptor() {
        super("toggle", 0);
    }

    public AtomObserver getValueField() {
        if (valueField == null)
            valueField = new AtomObserver("value", 1, this, null, new Object[0], false);
        return valueField;
    }
}
