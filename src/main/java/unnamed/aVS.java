package unnamed;

/**
 * The keyboard shortcuts built into the application: the source read before any file of the
 * user's.
 */
public final class aVS {

    private static final aVS BUILT_IN = new aVS();

    private aVS() {
    }

    public static aVS Vw() {
        return BUILT_IN;
    }
}
