/*
 * Provides a view's interface accessors and a one-shot content build. Controller, target, layout,
 * presenter, renderer and session resolve to the shared AudioVoiceSumDevice.INSTANCE. State,
 * model, bounds, settings, animator, frame, factory node and clone resolve to getOwnerModel.
 * setupBase resets the widget lists and the ready flag, and build then runs buildContent at most
 * once until the next reset.
 */
package unnamed;

public abstract class AbstractViewBase2 extends BaseComponent implements ViewContract {

    protected AbstractViewBase2() {
    }

    protected final void lockState() {
    }

    public ViewBaseImpl getOwnerModel() {
        // Casts this to ViewBaseImpl, so a subclass that is not one fails here with
        // ClassCastException. The singleton's resolve result is cast back to ViewBaseImpl as well,
        // and each call resolves again.
        return (ViewBaseImpl) AudioVoiceSumDevice.INSTANCE.resolve((com.drarovan.ramona.core.Context2) (ViewBaseImpl) this);
    }

    public AudioVoiceSumDevice getSingleton() {
        return AudioVoiceSumDevice.INSTANCE;
    }

    @Override
    public DetectorBase getController() {
        return getSingleton();
    }

    @Override
    public BaseComponent getState() {
        return getOwnerModel();
    }

    @Override
    public Device2 getTarget() {
        return getSingleton();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getModel() {
        return getOwnerModel();
    }

    @Override
    public ContextAlt getLayout() {
        return getSingleton();
    }

    @Override
    public AbstractIndexedNode getBounds() {
        return getOwnerModel();
    }

    @Override
    public TextContext getPresenter() {
        return getSingleton();
    }

    @Override
    public BaseHandle getSettings() {
        return getOwnerModel();
    }

    @Override
    public Track4 getRenderer() {
        return getSingleton();
    }

    @Override
    public BaseObject getAnimator() {
        return getOwnerModel();
    }

    @Override
    public com.drarovan.ramona.core.Group getFrame() {
        return getOwnerModel();
    }

    @Override
    public Clip2 getSession() {
        return getSingleton();
    }

    @Override
    public Object clone() {
        // Hands back the resolved owner model instead of a copy of this view.
        return getOwnerModel();
    }

    // The view's own setup: a label, the parameter widgets and groups its content adds, and a
    // ready flag that build sets once the content stands.
    private String label;
    /**
     * Filled by addWidget in the order buildContent calls it, and emptied only by setupBase.
     */
    private final java.util.List<ParameterFactory> widgets = new java.util.ArrayList<>();
    private final java.util.List<ParameterFactory> groups = new java.util.ArrayList<>();
    /**
     * Stays false until buildContent returns normally, then stays true until setupBase clears it.
     */
    private boolean ready;

    @Override
    public AttachableObject getFactoryNode() {
        return getOwnerModel();
    }

    /**
     * Clearing ready here is what lets the next build run buildContent again. Without it, build
     * would stay a no-op after its first success.
     */
    protected void setupBase() {
        widgets.clear();
        groups.clear();
        ready = false;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Adds the view's widgets and groups; build runs it once. */
    protected abstract void buildContent();

    public void build() {
        if (ready) {
            return;
        }
        // If buildContent throws, ready is never set, so the next build call tries again from
        // whatever the lists already hold.
        buildContent();
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    protected void addWidget(ParameterFactory widget) {
        widgets.add(widget);
    }

    protected void addGroup(ParameterFactory group) {
        groups.add(group);
    }

    /** The topmost node above this view, or the view itself when it has no parent. */
    public com.drarovan.ramona.core.Group getRootWidget() {
        com.drarovan.ramona.core.Group root = this;
        // Stops at the first node whose getParent is null. For example, view → panel → window,
        // where the window has no parent, yields the window.
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }
}
