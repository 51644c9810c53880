package unnamed;

/**
 * The kind of value a resource field holds. DEFAULT is a group of settings stored under the
 * field and owned by the resource.
 */
public final class FieldFlags {
    public static final FieldFlags DEFAULT = new FieldFlags(StorageMode.STRONG);

    private final StorageMode storage;

    private FieldFlags(final StorageMode storage) {
        this.storage = storage;
    }

    /** How the resource holds the value. */
    public StorageMode getStorage() {
        return storage;
    }
}
