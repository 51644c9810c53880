package unnamed;

/**
 * Work posted to run later on the application thread, as an event.
 */
public class RunLaterEvent extends RunnableEvent {

    private final Runnable runnable;

    public RunLaterEvent(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
