package unnamed;

/**
 * The panel that edits the lane settings of a note editor.
 */
public class LaneSettingsPanel extends Component {
    private LanesModel model;

    public static LaneSettingsPanel create(LanesModel model) {
        final LaneSettingsPanel panel = new LaneSettingsPanel();
        panel.model = model;
        return panel;
    }

    protected LaneSettingsPanel() {
    }

    public LanesModel getModel() {
        return model;
    }
}
