package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Moves the highlight amount of a pan slider towards a target in small steps, repainting the
 * slider after each, until the target is reached.
 */
public class AmountAnimator {
    private static final Timer TIMER = new Timer("Amount animator", true);
    private static final float STEP = 0.1f;
    private static final long PERIOD_MILLIS = 16;

    private final PanSliderView owner;
    private float target;
    private TimerTask task;

    public AmountAnimator(final PanSliderView owner) {
        this.owner = owner;
    }

    public synchronized void animateTo(final float amount) {
        target = amount;
        if (task == null && owner.amount != target) {
            task = new TimerTask() {
                @Override
                public void run() {
                    step();
                }
            };
            TIMER.schedule(task, 0, PERIOD_MILLIS);
        }
    }

    private synchronized void step() {
        final float diff = target - owner.amount;
        owner.amount = Math.abs(diff) <= STEP ? target : owner.amount + Math.signum(diff) * STEP;
        owner.repaint();
        if (owner.amount == target) {
            stop();
        }
    }

    private void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public synchronized boolean isRunning() {
        return task != null;
    }

    /** Jumps to the target at once. */
    public synchronized void flush() {
        stop();
        owner.amount = target;
        owner.repaint();
    }
}
