/*
 * Runs as a toggle of the settings' free-run-enabled value; run reads only the settings, while the
 * controller is just kept.
 */
package unnamed;

/**
 * Turns free run of an automation lane on or off.
 */
public class FreeRunToggleAction implements Runnable {
    private final AutomationLaneController controller;
    private final FreeRunSettings settings;

    public FreeRunToggleAction(final AutomationLaneController controller, final FreeRunSettings settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public void run() {
        final MeterSource enabled = settings.freeRunEnabled();
        if (enabled.isSettable()) {
            // Anything but Boolean.TRUE, null included, counts as off and becomes true; an
            // unsettable value stays unchanged.
            enabled.setValue(!Boolean.TRUE.equals(enabled.getValue()));
        }
    }
}
