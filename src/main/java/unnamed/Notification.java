package unnamed;

/**
 * A notice shown to the user: its title and message, how much it matters, and whether it goes
 * away by itself or can be dismissed.
 */
public abstract class Notification {

    public abstract String getTitle();

    public String getMessage() {
        return "";
    }

    public Severity getSeverity() {
        return Severity.INFORMATION;
    }

    /**
     * Higher comes first.
     */
    public int getPriority() {
        return 0;
    }

    public boolean isTransient() {
        return false;
    }

    public boolean isDismissible() {
        return true;
    }

    private final java.util.List<Action> actions = new java.util.ArrayList<>();

    /** An action the user can take on the notification: its label and what it runs. */
    public static final class Action {
        private final String label;
        private final Runnable job;

        Action(final String label, final Runnable job) {
            this.label = label;
            this.job = job;
        }

        public String getLabel() {
            return label;
        }

        public void run() {
            job.run();
        }
    }

    /** Adds an action, after those added before. */
    protected void addAction(final String label, final Runnable job) {
        actions.add(new Action(label, job));
    }

    /** Offers the action of the notification under the label (as addAction). */
    protected void post(final String label, final Runnable job) {
        addAction(label, job);
    }

    public java.util.List<Action> getActions() {
        return java.util.Collections.unmodifiableList(actions);
    }

    /** Shows the notification through the application. */
    public void send() {
        final Object app = com.drarovan.flt.app.StudioApplication.getInstance();
        if (app instanceof AppHost) {
            ((AppHost) app).showNotification(this);
        }
    }

    /** Takes the notification away: it leaves the application's shown notifications. */
    public void dismiss() {
        final Object app = com.drarovan.flt.app.StudioApplication.getInstance();
        if (app instanceof com.drarovan.flt.app.testing.DrarovanApplication) {
            ((com.drarovan.flt.app.testing.DrarovanApplication) app).getNotifications().remove(this);
        }
    }
}
