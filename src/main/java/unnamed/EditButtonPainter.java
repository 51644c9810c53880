package unnamed;

/**
 * Paints the edit button of an editable automation lane, in the theme's colours, for the lane's controller.
 */
public class EditButtonPainter {
    private final AutomationLaneController controller;
    private final ThemeColors colors;
    private final com.drarovan.flt.widget.theme.Theme theme;

    public EditButtonPainter(final AutomationLaneController controller, final ThemeColors colors, final com.drarovan.flt.widget.theme.Theme theme) {
        this.controller = controller;
        this.colors = colors;
        this.theme = theme;
    }

    public AutomationLaneController getController() {
        return controller;
    }

    public ThemeColors getColors() {
        return colors;
    }

    public com.drarovan.flt.widget.theme.Theme getTheme() {
        return theme;
    }
}
