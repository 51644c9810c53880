package unnamed;

/**
 * Adds no members; it only types tasks as TaskBase.
 */
public interface ScheduledTask extends Runnable {

    /** The window action that schedules a task on the focused component. */
    ToggleWindowAction ACTION = new ToggleWindowAction("schedule_task");

    /**
     * A task that, when run, gives the focus back to the given component (while it is still attached)
     * and then runs the completion.
     */
    static ScheduledTask schedule(final Component focus, final Runnable completion) {
        return () -> {
            if (focus.isAttached()) {
                focus.focus();
            }
            completion.run();
        };
    }
}
