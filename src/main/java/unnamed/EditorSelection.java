package unnamed;

/**
 * The selection an editor shows: the instances that PeerSelection describes. One that is kept as
 * a setting of a settings host is stored under a key that refines PARENT_KEY, and can build the
 * controls that change it.
 */
public class EditorSelection extends PaddedBox {

    public static final SettingKey PARENT_KEY = new SettingKey("editor_selection", (SettingKey) null);

    protected final SettingsHost host;

    protected EditorSelection() {
        this(null);
    }

    protected EditorSelection(SettingsHost host) {
        this.host = host;
    }

    /** The key this selection is stored under. */
    public SettingKey getKey() {
        return PARENT_KEY;
    }

    /**
     * Adds the controls that change this selection to the content being built; the listener hears
     * each change. This base has no controls of its own.
     */
    public void buildControls(ContentBuilder builder, Component component, SelectionListener listener,
            VisibilityLabels labels) {
    }
}
