package unnamed;

/**
 * Descriptor of the kinds of double parameter: it names the property their value is kept under.
 */
public class ParamKindRegistry extends Device2<Object> {

    public static final ParamKindRegistry INSTANCE = new ParamKindRegistry();

    private AtomObserver key;

    private ParamKindRegistry() {
        super("param_kind", 0);
    }

    public AtomObserver getKey() {
        if (key == null)
            key = new AtomObserver("key", 1, this, null, new Object[0], false);
        return key;
    }
}
