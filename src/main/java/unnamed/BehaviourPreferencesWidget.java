/*
 * Singleton widget type for BehaviourPreferencesPage that names the page class and marks it
 * resizable. The public creators return fully built pages from BehaviourPreferencesPage.create.
 * The protected creators return freshly constructed pages before buildPage or finishInit.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class BehaviourPreferencesWidget extends PreferencesWidget {
    public static final BehaviourPreferencesWidget INSTANCE = new BehaviourPreferencesWidget();

    /**
     * Private so that INSTANCE is the only instance, the one the page's getWidgetType returns.
     */
    private BehaviourPreferencesWidget() {
        super("float_behaviour_preferences_widget", 2773);
    }

    @Override
    public void populateItems() {
        addCell(PreferencesWidget.INSTANCE);
    }

    @Override
    protected void fillItems(List list) {
        super.fillItems(list);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getWidgetClass() {
        return BehaviourPreferencesPage.class;
    }

    protected BehaviourPreferencesPage newPage() {
        return new BehaviourPreferencesPage();
    }

    @Override
    public boolean isResizable() {
        return true;
    }

    public BehaviourPreferencesPage newInitializedPage() {
        return BehaviourPreferencesPage.create();
    }

    @Override
    public String getName() {
        return "preferences";
    }

    /**
     * Builds a new, complete page on every call.
     */
    @Override
    public BasePreferences createPreferences() {
        return newInitializedPage();
    }

    /**
     * Unbuilt page with no sections yet.
     */
    @Override
    protected BasePreferences createPage() {
        return newPage();
    }

    @Override
    public WidgetCore createDefaultCell() {
        return newInitializedPage();
    }

    @Override
    protected WidgetCore createPresenter() {
        return newPage();
    }

    @Override
    public Group getPage() {
        return newInitializedPage();
    }

    @Override
    protected Group createItem() {
        return newPage();
    }
}
