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

    /** A level under the core objects' type (the object types are core object types). */
    protected CoreObjectType(String name, int id) {
        super(name, id);
    }

    /**
     * The object given, as the core of this type.
     */
    public Object copy(final Object object) {
        return asInstance(object);
    }

    /** CoreObjectImpl for the core objects' own type; the types under it answer their own class. */
    @Override
    public Class getInstanceClass() {
        return getClass() == CoreObjectType.class ? CoreObjectImpl.class : super.getInstanceClass();
    }
}
