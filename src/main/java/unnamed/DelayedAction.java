package unnamed;

/**
 * Delayed action, as its callers use it.
 */
public class DelayedAction {
    private long amount;

    public DelayedAction(long amount) {
        this.amount = amount;
    }

    /** Runs the work on the application thread once the delay is over. */
    public java.util.TimerTask schedule(Runnable work) {
        return AppContext.getInstance().schedule(work, amount);
    }
}
