/*
 * Describes the notification preferences page type as one shared instance that inherits from
 * PreferencesWidget.INSTANCE when built. The public create methods go through createInitialized
 * and return a finished page. The protected createPage, newPageView and newPageGroup return a bare
 * constructor-made page with no layout.
 */
package unnamed;

import java.util.List;

public class NotificationPreferencesWidget extends PreferencesWidget {
    /**
     * Sole instance because the constructor is private; AbstractNotificationPreferences attaches
     * pages to it.
     */
    public static final NotificationPreferencesWidget INSTANCE = new NotificationPreferencesWidget();

    private NotificationPreferencesWidget() {
        super("float_notification_preferences_widget", 3360);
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
        return NotificationPreferences.class;
    }

    /**
     * No buildPage or finishInit has run on this page, so its root is still null.
     */
    protected NotificationPreferences newPage() {
        return new NotificationPreferences();
    }

    @Override
    public boolean isBuiltIn() {
        return true;
    }

    public NotificationPreferences createPreferencesPage() {
        return NotificationPreferences.createInitialized();
    }

    /**
     * Same "preferences" key as the other preferences widget types, not one of its own.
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
