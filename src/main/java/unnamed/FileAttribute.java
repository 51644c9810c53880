package unnamed;

/**
 * An attribute of a file that a file system can report.
 */
public enum FileAttribute {
    IS_FILE("is file"),
    IS_DIRECTORY("is directory"),
    LENGTH("length"),
    LAST_MODIFIED_TIME("last modified time"),
    CAN_READ("can read"),
    CAN_WRITE("can write");

    private final String name;

    FileAttribute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
