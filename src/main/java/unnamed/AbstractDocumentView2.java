/*
 * Fills in every accessor of the view interfaces from one of two sources. The first is the
 * subclass's createDelegate. The second is getDefaultDelegate, which throws IllegalStateException
 * unless a subclass overrides it. Nothing is cached, so each delegate-backed getter calls
 * createDelegate again, and clone does the same.
 */
package unnamed;

public abstract class AbstractDocumentView2 extends ViewNode implements O3dView {

    protected AbstractDocumentView2() {
    }

    protected final void markDirtyFlag() {
    }

    /**
     * Source for getParentView, getModel, getState, getBounds, getSettings, getAnimator, getFrame
     * and clone, each of which calls it afresh on every use.
     */
    public abstract ViewDelegate createDelegate();

    /**
     * getContent, getTarget, getController, getLayout, getPresenter, getRenderer and getSession
     * all return this result, so all seven throw until a subclass overrides this method.
     */
    public DefaultDelegate getDefaultDelegate() {
        throw new IllegalStateException();
    }

    @Override
    public ContentNode getContent() {
        return getDefaultDelegate();
    }

    @Override
    public ViewNode getParentView() {
        return createDelegate();
    }

    @Override
    public Device2 getTarget() {
        return getDefaultDelegate();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getModel() {
        return createDelegate();
    }

    @Override
    public DetectorBase getController() {
        return getDefaultDelegate();
    }

    @Override
    public ViewDelegate getState() {
        return createDelegate();
    }

    @Override
    public ContextAlt getLayout() {
        return getDefaultDelegate();
    }

    @Override
    public ViewDelegate getBounds() {
        return createDelegate();
    }

    @Override
    public TextContext getPresenter() {
        return getDefaultDelegate();
    }

    @Override
    public ViewDelegate getSettings() {
        return createDelegate();
    }

    @Override
    public Track4 getRenderer() {
        return getDefaultDelegate();
    }

    @Override
    public BaseObject getAnimator() {
        return createDelegate();
    }

    @Override
    public com.drarovan.ramona.core.Group getFrame() {
        return createDelegate();
    }

    @Override
    public Clip2 getSession() {
        return getDefaultDelegate();
    }

    @Override
    public Object clone() {
        // Returns a fresh delegate rather than a copy of this view, and never calls Object.clone.
        return createDelegate();
    }
}
