package unnamed;

import com.drarovan.flt.prefs.Preferences;

/**
 * The controller of a plug-in browser view: it holds the filter that hides redundant plug-ins
 * (plug-ins that another format of the same plug-in already lists), which the view's options menu
 * switches.
 */
public class PluginBrowserController {
    private final Preferences.BooleanPreference redundantPluginsFilter = new Preferences.BooleanPreference(false);

    /** Whether redundant plug-ins are hidden, as a setting the options menu sets. */
    public Setting getRedundantPluginsFilter() {
        return redundantPluginsFilter;
    }
}
