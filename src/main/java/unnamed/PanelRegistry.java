package unnamed;

/**
 * Type of the document panels.
 */
public class PanelRegistry extends PeerLayout implements HostInfo, SettingsHost {

    public static final PanelRegistry INSTANCE = new PanelRegistry("panel_registry", 0);

    protected PanelRegistry(String name, int id) {
        super(name, id);
    }

    // Keys, by name, of the document, index and setting properties that references name.

    public Object getDocumentKind() {
        return "document_kind";
    }

    public Object getIndexKind() {
        return "index_kind";
    }

    public Object getSettingKind() {
        return "setting_kind";
    }
}
