package unnamed;

/**
 * Makes the contexts that panel scripts run in.
 */
public final class ScriptContexts {

    private ScriptContexts() {
    }

    public static ScriptContext create(final Panel panel, final boolean standalone) {
        assert panel != null;
        return new ScriptContext(panel, standalone);
    }
}
