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
    private final Button button = Button.create();
    private PopupListener listener;
    private MenuPopulator menuPopulator;
    private PopupPositioner positioner;

    /** The button part shows the popup button's content; a click on it opens the popup. */
    protected PopupButton() {
        setContent(button);
        button.setAction(this::open);
    }

    public static PopupButton create() {
        return new PopupButton();
    }

    /** A popup button that shows the content, and tells the listener when its popup opens and closes. */
    public static PopupButton create(final Component content, final PopupListener listener) {
        final PopupButton popupButton = new PopupButton();
        popupButton.button.setContent(content);
        popupButton.listener = listener;
        return popupButton;
    }

    /** The button part, which takes the look, description and size of the button. */
    public Button getButton() {
        return button;
    }

    public void setWidth(final Color2 width) {
        button.setWidth(width);
    }

    public void setEmphasized(final boolean emphasized) {
        button.setEmphasized(emphasized);
    }

    /** Fills the popup with a menu, made anew each time the popup opens. */
    public void setMenuBuilder(final MenuPopulator populator) {
        this.menuPopulator = populator;
    }

    /** Places the popup when it opens. */
    public void setPopupPositioner(final PopupPositioner positioner) {
        this.positioner = positioner;
    }

    public PopupPositioner getPopupPositioner() {
        return positioner;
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

    /**
     * Opens the popup: a new configuration, set up by the configurator; null when none opened. A
     * menu is shown below the button, each of its items a button that runs the item's action.
     */
    public PopupConfiguration open() {
        final PopupConfiguration configuration = new PopupConfiguration();
        if (menuPopulator != null) {
            final MenuBuilder menu = new MenuBuilder();
            menuPopulator.populate(menu);
            configuration.setContent(menu);
        }
        if (configurator != null) {
            configurator.configure(configuration);
        }
        openPopup = configuration.getContent() != null ? configuration : null;
        if (configuration.getContent() instanceof MenuBuilder) {
            final ContentBuilder menu = ContentBuilder.create(this);
            for (final MenuBuilder.Entry entry : ((MenuBuilder) configuration.getContent()).getEntries()) {
                if (entry.isHeader()) {
                    menu.addHeader(entry.getLabel());
                } else if (entry.getAction() != null) {
                    menu.addItem(entry.getLabel(), entry.getAction());
                }
            }
            MenuPopup.show(this, menu);
        }
        if (openPopup != null && listener != null) {
            listener.popupOpened(this);
        }
        return openPopup;
    }

    public boolean isOpen() {
        return openPopup != null;
    }

    public void close() {
        final boolean wasOpen = openPopup != null;
        openPopup = null;
        if (wasOpen && listener != null) {
            listener.popupClosed(this);
        }
    }
}
