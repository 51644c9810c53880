package unnamed;

/**
 * The type descriptor of the typed views; each typed view looks itself up through its single
 * instance.
 */
public class TypedInfo extends CellWidget implements EnabledType, FlagType {

    public static final TypedInfo INSTANCE = new TypedInfo();

    private TypedInfo() {
        super("typed_view", 0);
    }

    /**
     * The view given, as a view of this type.
     */
    public Object lookup(final Object view) {
        return asInstance(view);
    }

    @Override
    public Class getInstanceClass() {
        return TypedRef.class;
    }
}
