package unnamed;

/**
 * The context a panel script runs in: the panel it acts on.
 */
public final class ScriptContext {

    private final Panel panel;
    private final boolean standalone;

    ScriptContext(final Panel panel, final boolean standalone) {
        this.panel = panel;
        this.standalone = standalone;
    }

    public Panel getPanel() {
        return panel;
    }

    /** Whether the script runs on its own rather than as part of another. */
    public boolean isStandalone() {
        return standalone;
    }
}
