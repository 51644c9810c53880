/*
 * Builds the notification preferences page, which has only the base layout and nothing added to
 * it; createInitialized builds it and then calls finishInit before returning.
 */
package unnamed;

public class NotificationPreferences extends AbstractNotificationPreferences {

    public static NotificationPreferences createInitialized() {
        NotificationPreferences page = new NotificationPreferences();
        page.buildPage();
        page.finishInit();
        assert NodeChecks.isValid(page.getRoot());
        return page;
    }

    protected NotificationPreferences() {
    }

    protected final void buildPage() {
        super.buildLayout();
        initPage();
    }
}
