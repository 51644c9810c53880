/*
 * Singleton descriptor for the user interface preferences page; it reports
 * UserInterfacePreferencesPage as its widget class, sits in the preferences category and marks
 * itself as single-instance. There are two ways to create a page: the create... methods go through
 * UserInterfacePreferencesPage.create, which builds and attaches the page, while the new...
 * methods and createPage only call the constructor.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class UserInterfacePreferencesWidget extends PreferencesWidget {
    public static final UserInterfacePreferencesWidget INSTANCE = new UserInterfacePreferencesWidget();

    private UserInterfacePreferencesWidget() {
        super("float_user_interface_preferences_widget", 2928);
    }

    @Override
    public void initDefaults() {
        addWidgetEntry(PreferencesWidget.INSTANCE);
    }

    @Override
    protected void addEntries(List list) {
        // Adds no entries beyond the inherited ones.
        super.addEntries(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getWidgetClass() {
        return UserInterfacePreferencesPage.class;
    }

    protected UserInterfacePreferencesPage newInstance() {
        // Only the constructor runs here, so the page has no layout and is not attached.
        return new UserInterfacePreferencesPage();
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    public UserInterfacePreferencesPage createWidget() {
        return UserInterfacePreferencesPage.create();
    }

    @Override
    public String getCategory() {
        return "preferences";
    }

    @Override
    public BasePreferences createPreferences() {
        return createWidget();
    }

    @Override
    protected BasePreferences createPage() {
        return newInstance();
    }

    @Override
    public AbstractTimelineBase createTimelineBase() {
        return createWidget();
    }

    @Override
    protected AbstractTimelineBase newTimelineBase() {
        return newInstance();
    }

    @Override
    public Group createGroup() {
        return createWidget();
    }

    @Override
    protected Group newGroup() {
        return newInstance();
    }
}
