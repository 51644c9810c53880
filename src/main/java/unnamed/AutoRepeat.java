package unnamed;

import java.util.TimerTask;

/**
 * Repeats a button's action while the button is held: after a short delay, the action runs again
 * at a steady rate until the button is released.
 */
final class AutoRepeat extends AbstractDragInteraction {
    private static final long DELAY_MILLIS = 400L;
    private static final long INTERVAL_MILLIS = 80L;

    private final Runnable action;
    private TimerTask repeat;

    private AutoRepeat(final Runnable action) {
        this.action = action;
    }

    /** Makes holding the button repeat the action. */
    static void install(final Component button, final Runnable action) {
        button.registerInteraction(new AutoRepeat(action));
    }

    @Override
    public void start(final Component owner, final MouseButton mode, final double startX, final double startY,
        final InputModifiers modifierKeys) {
        super.start(owner, mode, startX, startY, modifierKeys);
        stop();
        repeat = new TimerTask() {
            @Override
            public void run() {
                action.run();
            }
        };
        Scheduler2.getTimer().schedule(repeat, DELAY_MILLIS, INTERVAL_MILLIS);
    }

    @Override
    protected void onRelease(final InputModifiers inputModifiers) {
        stop();
        super.onRelease(inputModifiers);
    }

    private void stop() {
        if (repeat != null) {
            repeat.cancel();
            repeat = null;
        }
    }
}
