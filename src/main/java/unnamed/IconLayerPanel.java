package unnamed;

/**
 * The layer panel of a popup whose entries are labelled with icons; it is made and laid out as a
 * plain layer panel.
 */
public class IconLayerPanel extends LayerPanel {
    public static IconLayerPanel create() {
        final IconLayerPanel panel = new IconLayerPanel();
        panel.initialize();
        panel.finishCreation();
        assert Assertions3.verify(panel.isValid());
        return panel;
    }

    protected IconLayerPanel() {
    }
}
