package unnamed;

/**
 * The kinds of object a relationship may hold.
 */
public final class ObjectKinds {

    /** Any object of the model. */
    public static final ObjectKinds ANY = new ObjectKinds("any");

    private final String name;

    private ObjectKinds(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
