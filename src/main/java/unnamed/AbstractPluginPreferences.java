/*
 * Gives the plugin preferences page its conversions to the interfaces it implements. Type-like
 * views return the shared PluginPreferencesWidget instance. Page-like views and clone go through
 * asPluginPage, which attaches this page to that instance and casts the result.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractPluginPreferences extends BasePreferences implements PluginPage {
    protected AbstractPluginPreferences() {
    }

    /**
     * Empty; PluginPreferences.buildPage calls it between buildLayout and adding the sandbox
     * panel, and final keeps that step fixed.
     */
    protected final void initPage() {
    }

    /**
     * The casts make this valid only on a PluginPreferences object; every page-like view of this
     * class returns its result.
     */
    public PluginPreferences asPluginPage() {
        return (PluginPreferences) PluginPreferencesWidget.INSTANCE.attach((com.drarovan.ramona.core.Context) (PluginPreferences) this);
    }

    /**
     * A typed form of getWidget, returning the same PluginPreferencesWidget instance.
     */
    public PluginPreferencesWidget getWidgetType() {
        return PluginPreferencesWidget.INSTANCE;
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
        return asPluginPage();
    }

    @Override
    public TypeDescriptor asTypeDescriptor() {
        return getWidgetType();
    }

    @Override
    public com.drarovan.ramona.core.Context asContext() {
        return asPluginPage();
    }

    @Override
    public CellWidget asCellWidget() {
        return getWidgetType();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return asPluginPage();
    }

    @Override
    public PeerBounds asPeerBounds() {
        return getWidgetType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return asPluginPage();
    }

    @Override
    public PeerInput asPeerInput() {
        return getWidgetType();
    }

    @Override
    public Component asComponent() {
        return asPluginPage();
    }

    @Override
    public Clip2 asClip() {
        return getWidgetType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return asPluginPage();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return asPluginPage();
    }

    @Override
    public PeerTiming asPeerTiming() {
        return getWidgetType();
    }

    /**
     * Returns asPluginPage's result, not a new copy of the page.
     */
    @Override
    public Object clone() {
        return asPluginPage();
    }
}
