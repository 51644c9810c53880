package unnamed;

/**
 * A byte array property of an event type: its name, id, declaring type and flags.
 */
public class BytesSetting {

    private final String name;
    private final int id;
    private final Object owner;
    private final int flags;

    public BytesSetting(String name, int id, Object owner, int flags) {
        this.name = name;
        this.id = id;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return owner + "." + name + "(" + id + ")";
    }
}
