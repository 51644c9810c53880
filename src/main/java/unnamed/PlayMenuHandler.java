package unnamed;

/**
 * Shows whether the play menu of a toolbar is open: while it is, the dropdown icon beside the
 * label is drawn in full; otherwise it is dimmed.
 */
public class PlayMenuHandler implements PopupListener {

    private final Component toolbar;
    private final Icon dropdownIcon;
    private final TextLabel label;

    public PlayMenuHandler(final Component toolbar, final Icon dropdownIcon, final TextLabel label) {
        this.toolbar = toolbar;
        this.dropdownIcon = dropdownIcon;
        this.label = label;
        dropdownIcon.setAlpha(0.5f);
    }

    @Override
    public void popupOpened(final PopupButton button) {
        dropdownIcon.setAlpha(1.0f);
        label.repaint();
        toolbar.repaint();
    }

    @Override
    public void popupClosed(final PopupButton button) {
        dropdownIcon.setAlpha(0.5f);
        label.repaint();
        toolbar.repaint();
    }
}
