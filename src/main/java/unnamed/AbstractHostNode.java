/*
 * Splits the as* view requests between two sources: the abstract getTypedView, which subclasses
 * supply, and getWidget, which here always throws IllegalStateException. So asPresenter, asDevice,
 * asCellWidget, asPeerBounds, asPeerInput, asPeerTiming and asClip throw unless a subclass
 * overrides getWidget, while the other accessors and clone return the typed view.
 */
package unnamed;

import unnamed.facet.Presenter;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractHostNode extends AbstractSampleDropTarget implements HostListener {
    protected AbstractHostNode() {
    }

    protected final void initBase() {
    }

    public abstract HostNodeView getTypedView();

    /**
     * Throws unconditionally at this level, so any caller that reaches it through an as* method
     * gets the exception.
     */
    public MultisampleIntRangeListWidget getWidget() {
        throw new IllegalStateException();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        // Adds no checks of its own and only runs the inherited invariant checks.
        super.checkInvariants();
    }

    @Override
    public Presenter asPresenter() {
        return getWidget();
    }

    @Override
    public AbstractSampleDropTarget asDropTarget() {
        return getTypedView();
    }

    @Override
    public Device2 asDevice() {
        return getWidget();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext() {
        return getTypedView();
    }

    @Override
    public CellWidget asCellWidget() {
        return getWidget();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return getTypedView();
    }

    @Override
    public PeerBounds asPeerBounds() {
        return getWidget();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return getTypedView();
    }

    @Override
    public PeerInput asPeerInput() {
        return getWidget();
    }

    @Override
    public Component asComponent() {
        return getTypedView();
    }

    @Override
    public PeerTiming asPeerTiming() {
        return getWidget();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return getTypedView();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return getTypedView();
    }

    @Override
    public Clip2 asClip() {
        return getWidget();
    }

    /**
     * Makes no copy; it returns the typed view.
     */
    @Override
    public Object clone() {
        return getTypedView();
    }
}
