package unnamed;

/**
 * The string tables the serial records of a library index refer to by index: the names, the
 * types and the flag names of the records.
 */
public final class RecordStrings {

    public static final StringTable NAMES = new StringTable();
    public static final StringTable TYPES = new StringTable();
    public static final StringTable FLAGS = new StringTable();

    private RecordStrings() {
    }
}
