/*
 * Describes the base preferences page type as a CellWidget subtype with one shared instance. The
 * page-specific widget types extend it through the protected constructor, each with its own name
 * and number. Its create methods return a BasePreferences built by create, while createPage and
 * the new-page methods return one that is not built.
 */
package unnamed;

import java.util.List;

public class PreferencesWidget extends CellWidget implements GroupContext {
    /**
     * Shared instance that the subclasses' build methods inherit from and that
     * AbstractPreferencesBase attaches pages to.
     */
    public static final PreferencesWidget INSTANCE = new PreferencesWidget();

    private PreferencesWidget() {
        super("float_preferences_widget", 2520);
    }

    /**
     * Used by the subclass widget types; the private constructor is used only for INSTANCE.
     */
    protected PreferencesWidget(String name, int uid) {
        super(name, uid);
    }

    @Override
    public void build() {
        inheritFrom(CellWidget.INSTANCE);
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
        return BasePreferences.class;
    }

    /**
     * Constructor only: buildLayout has not run, so the page has no root yet.
     */
    protected BasePreferences createPage() {
        return new BasePreferences();
    }

    @Override
    public boolean isBuiltIn() {
        return true;
    }

    public BasePreferences createPreferences() {
        return BasePreferences.create();
    }

    @Override
    public String getKey() {
        return "preferences";
    }

    @Override
    public AbstractTimelineBase createPreferencesView() {
        return createPreferences();
    }

    @Override
    protected AbstractTimelineBase newPageView() {
        return createPage();
    }

    @Override
    public com.drarovan.ramona.core.Group createPreferencesGroup() {
        return createPreferences();
    }

    @Override
    protected com.drarovan.ramona.core.Group newPageGroup() {
        return createPage();
    }

}
