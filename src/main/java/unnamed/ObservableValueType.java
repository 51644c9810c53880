package unnamed;

/**
 * Descriptor of the observable values: it names the attributes their name and type are kept
 * under.
 */
public class ObservableValueType extends Device2<Object> implements ObservableBaseType {

    public static final ObservableValueType INSTANCE = new ObservableValueType();

    private AtomObserver nameAttribute;
    private AtomObserver typeAttribute;

    private ObservableValueType() {
        super("observable_value", 0);
    }

    public AtomObserver getNameAttribute() {
        if (nameAttribute == null)
            nameAttribute = new AtomObserver("name", 1, this, null, new Object[0], false);
        return nameAttribute;
    }

    public AtomObserver getTypeAttribute() {
        if (typeAttribute == null)
            typeAttribute = new AtomObserver("type", 2, this, null, new Object[0], false);
        return typeAttribute;
    }
}
