/*
 * An update notification that offers to renew and to skip the announced version, with texts drawn
 * from AppContext resources.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class NotFreeUpdateDialog extends UpdateNotification {
    public NotFreeUpdateDialog(String stringVersion, String url) {
        super(stringVersion, url);
    }

    @Override
    protected void showNotification() {
        // The renew action is offered only when the service connection reports a label value, and
        // it passes that text to openUrl in the main window.
        String url = getCurrentUpdateText();
        if (url != null) {
            this.addAction(this.getRenewLabel(), () -> {
                StudioApplication instance = StudioApplication.getInstance();
                instance.openUrl(instance.getMainWindow(), url);
            });
        }

        super.showNotification();
        // Added after the base notification is shown; it records this version as skipped in the
        // update settings, then dismisses.
        this.addAction(this.getSkipLabel(), () -> {
            StudioApplication.getInstance()
                .getPreferences()
                .getUpdateSettings()
                .setSkippedVersion(this.getVersion());
            this.dismiss();
        });
    }

    @Override
    public String getMessage() {
        return AppContext.getFormattedString("update_available.not_free.message", new Object[]{"Tonal Workbench"});
    }

    public String getRenewLabel() {
        return AppContext.getString("update_available.not_free.renew");
    }

    public String getSkipLabel() {
        return AppContext.getString("update_available.not_free.skip");
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    public String getCurrentUpdateText() {
        LabelValue value = StudioApplication.getInstance().testServiceConnection().getLabelValue();
        // Null when the connection has no label value; a value that is not a String fails the
        // cast.
        return value != null ? (String) value.getValue() : null;
    }
}
