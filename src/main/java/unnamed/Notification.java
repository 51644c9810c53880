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
}
