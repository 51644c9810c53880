/*
 * Builds the plugin page in the same order as the other pages: base layout, then the empty
 * initPage, then the sandbox panel, which needs the content layout from buildLayout to append
 * into; finishInit runs last.
 */
package unnamed;

/**
 * Plugin page: the base layout holding the plug-in sandbox panel.
 */
public class PluginPreferences extends AbstractPluginPreferences {

    public static PluginPreferences createInitialized() {
        PluginPreferences page = new PluginPreferences();
        page.buildPage();
        page.finishInit();
        assert WidgetChecks.isValid(page.getRoot());
        return page;
    }

    protected PluginPreferences() {
    }

    protected final void buildPage() {
        super.buildLayout();
        initPage();
        addWidget(PluginSandboxPanel.create());
    }
}
