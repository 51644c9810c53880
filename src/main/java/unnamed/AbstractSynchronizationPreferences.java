/*
 * Base for the synchronization preferences page; it declares no settings of its own and is reached
 * through the shared SynchronizationPreferencesWidget instance. Each as... conversion and clone
 * returns either that widget instance or toInstance, which casts this to SyncPreferencesPage
 * before binding, so only that subclass can use them without a ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractSynchronizationPreferences extends BasePreferences implements PreferencesPageContract {
    protected AbstractSynchronizationPreferences() {
    }

    /**
     * Empty and final, so subclasses cannot add work to this setup step.
     */
    protected final void setup() {
    }

    public SyncPreferencesPage toInstance() {
        // Fails with ClassCastException for any subclass other than SyncPreferencesPage.
        return (SyncPreferencesPage) SynchronizationPreferencesWidget.INSTANCE.bind((Context2) ((SyncPreferencesPage) this));
    }

    public SynchronizationPreferencesWidget getWidgetType() {
        return SynchronizationPreferencesWidget.INSTANCE;
    }

    @Override
    public void validate() throws InvariantFailedException {
        // No checks beyond those of the superclass.
        super.validate();
    }

    @Override
    public PreferencesWidget getWidget() {
        return getWidgetType();
    }

    @Override
    public BasePreferences asPreferencesPage() {
        return toInstance();
    }

    @Override
    public Device2 asDevice2() {
        return getWidgetType();
    }

    @Override
    public Context2 asContext2() {
        return toInstance();
    }

    @Override
    public CellWidget asCellWidget() {
        return getWidgetType();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return toInstance();
    }

    @Override
    public PeerBounds asPeerBounds() {
        return getWidgetType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return toInstance();
    }

    @Override
    public PeerInput asPeerInput() {
        return getWidgetType();
    }

    @Override
    public Component asComponent() {
        return toInstance();
    }

    @Override
    public PeerTiming asPeerTiming() {
        return getWidgetType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return toInstance();
    }

    @Override
    public Group asGroup() {
        return toInstance();
    }

    @Override
    public Clip2 asClip2() {
        return getWidgetType();
    }

    @Override
    public Object clone() {
        // Delegates to toInstance instead of copying any fields here.
        return toInstance();
    }
}
