package unnamed;

/**
 * Paints the header of an automation lane, for the lane's controller.
 */
public class HeaderPainter {
    private final AutomationLaneController controller;

    public HeaderPainter(final AutomationLaneController controller) {
        this.controller = controller;
    }

    public AutomationLaneController getController() {
        return controller;
    }
}
