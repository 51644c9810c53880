package unnamed;

/**
 * Type of the panels.
 */
public class PanelDefinition extends PeerLayout {


    protected PanelDefinition(String name, int id) {
        super(name, id);
    }
}
