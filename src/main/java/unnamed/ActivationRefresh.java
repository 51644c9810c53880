package unnamed;

/**
 * Renews the activation off the UI thread while the activation view waits: the license is
 * refreshed with the server, and the view then closes, as done when the refresh succeeded and as
 * left when it failed.
 */
public class ActivationRefresh extends Thread {
    private final ActivationView activationView;
    private final boolean retry;

    public ActivationRefresh(ActivationView activationView, boolean retry) {
        super("Activation refresh");
        this.activationView = activationView;
        this.retry = retry;
        setDaemon(true);
    }

    @Override
    public void run() {
        boolean refreshed;
        try {
            activationView.activation.refresh();
            refreshed = true;
        } catch (Exception e) {
            Diagnostics.feature.warn("Activation refresh failed", e);
            refreshed = false;
        }
        final int result = refreshed ? 1 : 0;
        AppContext.current().runLater(() -> activationView.close(result));
    }
}
