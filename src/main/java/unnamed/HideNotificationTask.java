package unnamed;

/**
 * Hides the main window's notification panel once its time is up; a later notification replaces
 * the window's task, so only the newest task hides the panel.
 */
public class HideNotificationTask implements Runnable {
    private MainWindow mainWindow;

    public HideNotificationTask(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void run() {
        if (mainWindow.notificationHideTask == this && mainWindow.notificationPanel != null) {
            mainWindow.notificationPanel.setVisible(false);
        }
    }
}
