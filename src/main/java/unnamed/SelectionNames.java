package unnamed;

/**
 * Names that selection types add to their list of names, beside the names of their types.
 */
public final class SelectionNames {

    public static final String LAUNCHER_CLIP = "launcher_clip";

    private SelectionNames() {
    }
}
