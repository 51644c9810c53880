package unnamed;

/**
 * Descriptor of the handles of the model: it checks that an object is a live instance of its
 * type and hands the object back.
 */
public class HandleDescriptor extends Device2<Object> implements Definition, PrototypeOptions, PrototypeHandle {

    public static final HandleDescriptor INSTANCE = new HandleDescriptor("handle", 0);

    protected HandleDescriptor(final String name, final int id) {
        super(name, id);
    }
}
