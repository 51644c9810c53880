/*
 * Base of every preferences page shown here: it keeps the page's root component and shows it as
 * the page content. It maps the interface views either to the shared PreferencesWidget instance or
 * to the page returned by asPreferencesPage. When the page leaves the display, onDetach runs the
 * superclass's handling first and then the onClose hook for subclasses.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractPreferencesBase extends AbstractTimelineBase implements PreferencesPage {
    protected AbstractPreferencesBase() {
    }

    /**
     * Empty; BasePreferences.buildLayout calls it after the superclass defaults and before the
     * content layout is made.
     */
    protected final void initBase() {
    }

    /**
     * Assigned only through setRoot, which also installs it as content; null until buildLayout
     * runs.
     */
    private Component root;

    /** Shows the widget as the page's content. */
    protected void setRoot(final Component root) {
        this.root = root;
        setContent(root);
    }

    /** The page's root widget, or null before the page is built. */
    public Component getRoot() {
        return root;
    }

    /**
     * Passes this page to the shared PreferencesWidget's attach and casts the result, so the
     * object must be a BasePreferences; the Component, Group, Context, timeline and editor views
     * all route through here.
     */
    public BasePreferences asPreferencesPage() {
        return (BasePreferences) PreferencesWidget.INSTANCE.attach((com.drarovan.ramona.core.Context) (BasePreferences) this);
    }

    public PreferencesWidget getWidget() {
        return PreferencesWidget.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public TypeDescriptor asTypeDescriptor() {
        return getWidget();
    }

    @Override
    public CellWidget asCellWidget() {
        return getWidget();
    }

    @Override
    public PeerBounds asPeerBounds() {
        return getWidget();
    }

    @Override
    public PeerInput asPeerInput() {
        return getWidget();
    }

    @Override
    public Component asComponent() {
        return asPreferencesPage();
    }

    @Override
    public Clip2 asClip() {
        return getWidget();
    }

    @Override
    public PeerTiming asPeerTiming() {
        return getWidget();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return asPreferencesPage();
    }

    @Override
    public com.drarovan.ramona.core.Context asContext() {
        return asPreferencesPage();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return asPreferencesPage();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return asPreferencesPage();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return asPreferencesPage();
    }

    @Override
    public Object clone() {
        return asPreferencesPage();
    }

    /** The page is closed when it leaves the display: onClose runs then. */
    @Override
    protected void onDetach() {
        // The superclass's detach handling finishes before onClose is called.
        super.onDetach();
        onClose();
    }

    /** Called when the page is closed; subclasses apply what the page changed here. */
    protected void onClose() {
    }
}
