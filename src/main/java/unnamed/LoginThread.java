package unnamed;

/**
 * Logs in with an account off the UI thread: the credentials activate the license, and the panel
 * then finishes the activation on the UI thread. A failed login is logged and the loading box
 * goes away, so the form can be used again.
 */
public class LoginThread extends Thread {
    private final ActivationPanel panel;
    private final String username;
    private final String password;
    private final Component loadingBox;

    public LoginThread(ActivationPanel panel, String name, String username, String password, Component loadingBox) {
        super(name);
        this.panel = panel;
        this.username = username;
        this.password = password;
        this.loadingBox = loadingBox;
    }

    @Override
    public void run() {
        try {
            com.drarovan.flt.app.StudioApplication.getInstance().getActivationManager().activate(username, password);
            AppContext.current().runLater(panel::activate);
        } catch (Exception e) {
            Diagnostics.feature.warn("Login failed", e);
        } finally {
            AppContext.current().runLater(() -> loadingBox.setVisible(false));
        }
    }
}
