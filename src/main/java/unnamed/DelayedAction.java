package unnamed;

/**
 * Delayed action, as its callers use it.
 */
public class DelayedAction {
    private long amount;

    public DelayedAction(long amount) {
        this.amount = amount;
    }

}
