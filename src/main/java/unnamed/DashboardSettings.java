package unnamed;

import com.drarovan.flt.prefs.PreferencesModel;
import com.drarovan.ramona.core.Group;

/**
 * State of the dashboard settings widget: its layout, panel, settings and preferences. Setters
 * tell the listeners of the property; store and apply only assign.
 */
public class DashboardSettings extends AbstractTimelineBase {
    Group layout;
    Group panel;
    PreferencesModel preferences;
    Group settings;

    public DashboardSettings() {
    }

    public Group getLayout() {
        return layout;
    }

    public Group getPanel() {
        return panel;
    }

    public PreferencesModel getPreferences() {
        return preferences;
    }

    public Group getSettings() {
        return settings;
    }
}
