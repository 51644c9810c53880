package unnamed;

/**
 * Greets a user who starts the application for the first time, over the main window.
 */
public class FirstLaunchDialog {

    private final MainWindow window;
    private final boolean fromMenu;

    /** fromMenu is true when the user asked for the dialog, rather than on the first start. */
    public FirstLaunchDialog(MainWindow window, boolean fromMenu) {
        this.window = window;
        this.fromMenu = fromMenu;
    }

    public void show() {
        Assert.log.info(Dialogs.text(fromMenu ? "first_launch.title" : "first_launch.welcome", null));
    }
}
