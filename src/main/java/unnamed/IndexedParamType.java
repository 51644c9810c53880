package unnamed;

/**
 * Singleton type of the indexed parameters: it names the keys of their int and float array
 * values and checks that an object is one of them.
 */
public class IndexedParamType extends TextContext implements SchemaBase, ParamOwner {
    public static final IndexedParamType INSTANCE = new IndexedParamType();

    private static final String INT_KEY = "value";
    private static final String FLOAT_KEY = "values";

    private IndexedParamType() {
        super("indexed_param", 0);
    }

    @Override
    protected Class instanceClass() {
        return ParamView.class;
    }

    public Object getIntKey() {
        return INT_KEY;
    }

    public Object getFloatKey() {
        return FLOAT_KEY;
    }

    /** The object as a parameter of this type; another object is rejected. */
    public Object cast(Object object) {
        return asInstance(object);
    }
}
