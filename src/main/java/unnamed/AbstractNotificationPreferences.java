/*
 * Gives the notification preferences page its conversions to the interfaces it implements.
 * Type-like views such as the type descriptor, cell widget, peer bounds, input, clip and timing
 * all return the shared NotificationPreferencesWidget instance. Page-like views and clone return
 * asNotificationPage, which passes this page to that instance's attach and casts the result back.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractNotificationPreferences extends BasePreferences implements NotificationPage {
    protected AbstractNotificationPreferences() {
    }

    /**
     * Empty; NotificationPreferences.buildPage calls it after buildLayout, and it is final so that
     * step cannot be overridden.
     */
    protected final void initPage() {
    }

    /**
     * Both casts require this object to be a NotificationPreferences; Context, Group, Component,
     * editor and timeline views all depend on this call.
     */
    public NotificationPreferences asNotificationPage() {
        return (NotificationPreferences) NotificationPreferencesWidget.INSTANCE.attach((com.drarovan.ramona.core.Context) (NotificationPreferences) this);
    }

    /**
     * Same object getWidget returns, but typed as NotificationPreferencesWidget so no cast is
     * needed.
     */
    public NotificationPreferencesWidget getWidgetType() {
        return NotificationPreferencesWidget.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public PreferencesWidget getWidget() {
        return getWidgetType();
    }

    @Override
    public BasePreferences asPreferencesPage() {
        return asNotificationPage();
    }

    @Override
    public TypeDescriptor asTypeDescriptor() {
        return getWidgetType();
    }

    @Override
    public com.drarovan.ramona.core.Context asContext() {
        return asNotificationPage();
    }

    @Override
    public CellWidget asCellWidget() {
        return getWidgetType();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return asNotificationPage();
    }

    @Override
    public PeerBounds asPeerBounds() {
        return getWidgetType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return asNotificationPage();
    }

    @Override
    public PeerInput asPeerInput() {
        return getWidgetType();
    }

    @Override
    public Component asComponent() {
        return asNotificationPage();
    }

    @Override
    public Clip2 asClip() {
        return getWidgetType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return asNotificationPage();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return asNotificationPage();
    }

    @Override
    public PeerTiming asPeerTiming() {
        return getWidgetType();
    }

    /**
     * Hands back the attached page from asNotificationPage instead of making a copy.
     */
    @Override
    public Object clone() {
        return asNotificationPage();
    }
}
