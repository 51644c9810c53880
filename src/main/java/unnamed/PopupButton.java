package unnamed;

/**
 * A button that opens a popup: where the popup is placed, and the configurator that sets up its
 * content each time it opens.
 */
public class PopupButton extends Component {
    private String icon;
    private AlignedPlacement placement;
    private PopupConfigurator configurator;
    private PopupConfiguration openPopup;

    protected PopupButton() {
    }

    public static PopupButton create() {
        return new PopupButton();
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
        repaint();
    }

    public AlignedPlacement getPlacement() {
        return placement;
    }

    public void setPlacement(final AlignedPlacement placement) {
        this.placement = placement;
    }

    public void setPopupConfigurator(final PopupConfigurator configurator) {
        this.configurator = configurator;
    }

    /** Opens the popup: a new configuration, set up by the configurator; null when none opened. */
    public PopupConfiguration open() {
        final PopupConfiguration configuration = new PopupConfiguration();
        if (configurator != null) {
            configurator.configure(configuration);
        }
        openPopup = configuration.getContent() != null ? configuration : null;
        return openPopup;
    }

    public boolean isOpen() {
        return openPopup != null;
    }

    public void close() {
        openPopup = null;
    }
}
