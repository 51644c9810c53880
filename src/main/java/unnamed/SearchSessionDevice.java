/*
 * Base for search widget devices that hold a pending search session. The session is passed to
 * onStateAdded when the device is enabled and to onStateRemoved when it is disabled. The
 * evaluation context is built lazily, cached until cleared, and defines search_session as a
 * reference to this device's session parameter. Each typeAs method returns the ModuleSearchWidget
 * singleton, and each copy method and clone return what that singleton's copy gives for this
 * object.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractReference;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.expression.eval.EvaluationContext;

public abstract class SearchSessionDevice extends AbstractTimelineBase implements SearchSessionHolder {
    /**
     * May be null; enable and disable then skip the hooks, but validate requires a session while
     * the device is active.
     */
    protected SearchSession pendingState;
    /**
     * Cached context, created on the first getEvalContext call and dropped by clearEvalContext.
     */
    private EvaluationContext evalContext;

    protected SearchSessionDevice() {
    }

    protected final void setPendingState(SearchSession state) {
        // Null is rejected here; the session is kept while the device is disabled.
        assert Assertions2.check(state != null);
        this.pendingState = state;
    }

    @Override
    public void onEnable() {
        // The superclass enables first, and only then is the session announced.
        super.onEnable();
        if (pendingState != null) {
            onStateAdded(pendingState);
        }
    }

    @Override
    public void onDisable() {
        assert Assertions2.check(!isDisposed());
        // The session is released before the superclass disables, and kept so a later enable
        // registers it again.
        if (pendingState != null) {
            onStateRemoved(pendingState);
        }
        super.onDisable();
    }

    public ModuleSearchWidgetInstance asSession() {
        // The cast requires this object to be a ModuleSearchWidgetInstance.
        return (ModuleSearchWidgetInstance) ModuleSearchWidget.INSTANCE57.copy((Context2) (ModuleSearchWidgetInstance) this);
    }

    public ModuleSearchWidget getSearchWidget() {
        return ModuleSearchWidget.INSTANCE57;
    }

    @Override
    public AbstractReference getContext() {
        return this.createContext();
    }

    /**
     * Hooks for subclasses; here they do nothing beyond asserting a non-null session.
     */
    protected void onStateAdded(SearchSession state) {
        assert state != null;
    }

    protected void onStateRemoved(SearchSession state) {
        assert state != null;
    }

    public SearchSession getPendingState() {
        return this.pendingState;
    }

    public Reference createContext() {
        // Valid only once the device is attached; the reference pairs this device with the
        // widget's session parameter.
        assert Assertions2.check(this.isAttached());
        return new Reference(this, this.getSearchWidget().getSessionParameter());
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public EvaluationContext getEvalContext() {
        assert isEvaluationEnabled();
        assert isSearchable();
        // Built at most once between clears; later calls reuse it until clearEvalContext runs.
        if (this.evalContext == null) {
            this.evalContext = createEvalContext();
        }
        return this.evalContext;
    }

    @Override
    protected void clearEvalContext() {
        assert isSearchable();
        super.clearEvalContext();
        this.evalContext = null;
    }

    @Override
    protected void initEvalContext(EvaluationContext evalContext) {
        super.initEvalContext(evalContext);
        // Expressions evaluated in this context can name the session as search_session.
        evalContext.define("search_session", this.createContext());
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        // An active device must hold a session; an inactive one may have none.
        assert Assertions2.check(isActive() ? getPendingState() != null : true);
    }

    @Override
    public CellWidget typeAsCellWidget() {
        return this.getSearchWidget();
    }

    @Override
    public AbstractTimelineBase copyAsTimelineBase() {
        return this.asSession();
    }

    @Override
    public Device2 typeAsDevice() {
        return this.getSearchWidget();
    }

    @Override
    public Context2 copyAsContext() {
        return this.asSession();
    }

    @Override
    public PeerBounds typeAsPeerBounds() {
        return this.getSearchWidget();
    }

    @Override
    public EditorBounds copyAsEditorBounds() {
        return this.asSession();
    }

    @Override
    public PeerInput typeAsPeerInput() {
        return this.getSearchWidget();
    }

    @Override
    public Component copyAsComponent() {
        return this.asSession();
    }

    @Override
    public PeerTiming typeAsPeerTiming() {
        return this.getSearchWidget();
    }

    @Override
    public EditorDelegate copyAsEditorDelegate() {
        return this.asSession();
    }

    @Override
    public Group copyAsGroup() {
        return this.asSession();
    }

    @Override
    public Clip2 typeAsClip() {
        return this.getSearchWidget();
    }

    @Override
    public Object clone() {
        return this.asSession();
    }
}
