package unnamed;

/**
 * Turns the loop of free run of an automation lane on or off.
 */
public class LoopToggleAction implements Runnable {
    private final AutomationLaneController controller;
    private final FreeRunSettings settings;

    public LoopToggleAction(final AutomationLaneController controller, final FreeRunSettings settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public void run() {
        final MeterSource enabled = settings.loopEnabled();
        if (enabled.isSettable()) {
            enabled.setValue(!Boolean.TRUE.equals(enabled.getValue()));
        }
    }
}
