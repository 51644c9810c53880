package unnamed;

/**
 * A style with the standard colours and the given style flags (such as 0x101 for the activation
 * form's fields).
 */
public class FlagStyle extends Style {
    private final long flags;

    public FlagStyle(long flags) {
        this.flags = flags;
    }

    public long getFlags() {
        return flags;
    }
}
