package unnamed;

/**
 * The model of a report panel that shows no particular content.
 */
public class DefaultPanelModel extends PanelModel {
    public DefaultPanelModel() {
    }
}
