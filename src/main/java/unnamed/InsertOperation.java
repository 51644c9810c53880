package unnamed;

/**
 * An insertion remembered from an earlier one: the serialized query it was made with, which it
 * restores into a target that takes browser queries.
 */
public class InsertOperation {
    private final byte[] data;

    protected InsertOperation(final byte[] data) {
        this.data = data.clone();
    }

    public static InsertOperation fromBytes(final byte[] data) {
        return new InsertOperation(data);
    }

    public byte[] getData() {
        return data.clone();
    }

    /** Restores the remembered query into the target; false when the target takes no query. */
    public boolean tryApply(final InsertTarget target) {
        if (target instanceof BrowserQuery) {
            return ((BrowserQuery) target).restore(data);
        }
        return false;
    }
}
