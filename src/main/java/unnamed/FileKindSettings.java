package unnamed;

/**
 * The kind of file the file views show: their filters keep files of this kind and hide the
 * others. It is null until a kind is chosen.
 */
public final class FileKindSettings {
    private static volatile FileKinds shownKind;

    private FileKindSettings() {
    }

    public static FileKinds getShownKind() {
        return shownKind;
    }

    public static void setShownKind(final FileKinds kind) {
        shownKind = kind;
    }
}
