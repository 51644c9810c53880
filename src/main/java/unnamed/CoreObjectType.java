package unnamed;

/**
 * The type descriptor of the core objects; each object finds its core through the single
 * instance.
 */
public class CoreObjectType extends DetectorBase {

    public static final CoreObjectType INSTANCE = new CoreObjectType();

    private CoreObjectType() {
        super("core_object", 0);
    }

    /**
     * The object given, as the core of this type.
     */
    public Object copy(final Object object) {
        return asInstance(object);
    }

    @Override
    public Class getInstanceClass() {
        return CoreObjectImpl.class;
    }
}
