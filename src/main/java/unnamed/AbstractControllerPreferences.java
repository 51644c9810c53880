/*
 * Gives the controller preferences page its conversions to the many interfaces it implements. Each
 * conversion returns one of two things: the shared MidiPreferencesWidget instance for the
 * type-like views, or the result of asControllerPage for the page-like views and clone.
 * asControllerPage hands this page to that instance's attach; initPage and checkInvariants add
 * nothing of their own.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractControllerPreferences extends BasePreferences implements ControllerPage {
    protected AbstractControllerPreferences() {
    }

    /**
     * Empty here; ControllerPreferences.buildPage calls it right after buildLayout as one step of
     * its build order, and final keeps subclasses from replacing it.
     */
    protected final void initPage() {
    }

    /**
     * Casts this page to ControllerPreferences both before and after attach, so it only works when
     * the object really is a ControllerPreferences.
     */
    public ControllerPreferences asControllerPage() {
        return (ControllerPreferences) MidiPreferencesWidget.INSTANCE.attach((com.drarovan.ramona.core.Context) (ControllerPreferences) this);
    }

    /**
     * The narrower return type lets callers use the MIDI widget type without a cast, while
     * getWidget returns the same object as a PreferencesWidget.
     */
    public MidiPreferencesWidget getWidgetType() {
        return MidiPreferencesWidget.INSTANCE;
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
        return asControllerPage();
    }

    @Override
    public TypeDescriptor asTypeDescriptor() {
        return getWidgetType();
    }

    @Override
    public com.drarovan.ramona.core.Context asContext() {
        return asControllerPage();
    }

    @Override
    public CellWidget asCellWidget() {
        return getWidgetType();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return asControllerPage();
    }

    @Override
    public PeerBounds asPeerBounds() {
        return getWidgetType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return asControllerPage();
    }

    @Override
    public PeerInput asPeerInput() {
        return getWidgetType();
    }

    @Override
    public Component asComponent() {
        return asControllerPage();
    }

    @Override
    public Clip2 asClip() {
        return getWidgetType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return asControllerPage();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return asControllerPage();
    }

    @Override
    public PeerTiming asPeerTiming() {
        return getWidgetType();
    }

    /**
     * Returns the same result as asControllerPage rather than building a copy of the page.
     */
    @Override
    public Object clone() {
        return asControllerPage();
    }
}
