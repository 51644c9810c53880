package unnamed;

/**
 * An entry of the browser that stands for a device chain: its name and path, its kind, and the
 * source it was found in.
 */
public abstract class ChainEntry extends FolderCopy {

    /**
     * Where an entry was found; sources are ordered.
     */
    public interface Source {
        int getOrder();
    }

    /**
     * What an entry contains.
     */
    public enum Kind {
        DEVICE, PRESET, CHAIN
    }

    public final String name;
    public final String path;
    public final Source source;
    private final Kind kind;
    private final boolean preferred;

    protected ChainEntry(final String name, final String path, final Source source, final Kind kind,
        final boolean preferred) {
        this.name = name;
        this.path = path;
        this.source = source;
        this.kind = kind;
        this.preferred = preferred;
        setName(name);
    }

    public Kind getKind() {
        return kind;
    }

    public boolean isPreferred() {
        return preferred;
    }

    /**
     * Orders entries of equal name and kind by what they were found in; 0 when that does not
     * tell them apart.
     */
    public abstract int compareSource(ChainEntry other);
}
