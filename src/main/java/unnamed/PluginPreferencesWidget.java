/*
 * Describes the plugin preferences page type as one shared instance that inherits from
 * PreferencesWidget.INSTANCE when built. Its public create methods return a page finished through
 * createInitialized. Its protected ones return a new page with no layout and no sandbox panel.
 */
package unnamed;

import java.util.List;

public class PluginPreferencesWidget extends PreferencesWidget {
    /**
     * The only instance, as the constructor is private; AbstractPluginPreferences attaches pages
     * to it.
     */
    public static final PluginPreferencesWidget INSTANCE = new PluginPreferencesWidget();

    private PluginPreferencesWidget() {
        super("float_plugin_preferences_widget", 3138);
    }

    @Override
    public void build() {
        inheritFrom(PreferencesWidget.INSTANCE);
    }

    @Override
    protected void populate(List list) {
        super.populate(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getPageClass() {
        return PluginPreferences.class;
    }

    /**
     * Bare page: the sandbox panel is added only by buildPage, which has not run.
     */
    protected PluginPreferences newPage() {
        return new PluginPreferences();
    }

    @Override
    public boolean isBuiltIn() {
        return true;
    }

    public PluginPreferences createPreferencesPage() {
        return PluginPreferences.createInitialized();
    }

    /**
     * The key "preferences" is shared with every other preferences widget type here.
     */
    @Override
    public String getKey() {
        return "preferences";
    }

    @Override
    public BasePreferences createPreferences() {
        return createPreferencesPage();
    }

    @Override
    protected BasePreferences createPage() {
        return newPage();
    }

    @Override
    public AbstractTimelineBase createPreferencesView() {
        return createPreferencesPage();
    }

    @Override
    protected AbstractTimelineBase newPageView() {
        return newPage();
    }

    @Override
    public com.drarovan.ramona.core.Group createPreferencesGroup() {
        return createPreferencesPage();
    }

    @Override
    protected com.drarovan.ramona.core.Group newPageGroup() {
        return newPage();
    }

}
