package unnamed;

/**
 * The settings row of a panel on the panel page: whether the panel is shown, as a toggle bound to
 * the panel's visibility.
 */
public final class PanelSettingsView {
    private PanelSettingsView() {
    }

    public static Component create(final Panel panel) {
        final LayoutBox row = LayoutBox.createHorizontal(2);
        row.setCrossAlignment(0.5f);
        row.setSpacing(3L);
        row.add(TextLabel.create("Visible"));
        row.add(ControlPainter.createToggle(panel.getVisibleModel()));
        return row;
    }
}
