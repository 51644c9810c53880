/*
 * Singleton descriptor for the synchronization preferences page; it reports SyncPreferencesPage as
 * its widget class, sits in the preferences category and marks itself as single-instance. There
 * are two ways to create a page: the create... methods go through SyncPreferencesPage.create,
 * while the new... methods and createPage only call the constructor.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class SynchronizationPreferencesWidget extends PreferencesWidget {
    public static final SynchronizationPreferencesWidget INSTANCE = new SynchronizationPreferencesWidget();

    private SynchronizationPreferencesWidget() {
        super("float_synchronization_preferences_widget", 2631);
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
        return SyncPreferencesPage.class;
    }

    protected SyncPreferencesPage newInstance() {
        // Only the constructor runs here, unlike createWidget, which goes through
        // SyncPreferencesPage.create.
        return new SyncPreferencesPage();
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    public SyncPreferencesPage createWidget() {
        return SyncPreferencesPage.create();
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
