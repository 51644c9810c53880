package unnamed;

/**
 * Paints the free-run button of an automation lane, in the theme's colours, for the lane's controller.
 */
public class FreeRunButtonPainter {
    private final AutomationLaneController controller;
    private final ThemeColors colors;

    public FreeRunButtonPainter(final AutomationLaneController controller, final ThemeColors colors) {
        this.controller = controller;
        this.colors = colors;
    }

    public AutomationLaneController getController() {
        return controller;
    }

    public ThemeColors getColors() {
        return colors;
    }
}
