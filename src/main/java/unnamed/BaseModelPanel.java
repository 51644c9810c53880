package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectRef;
import com.drarovan.ramona.core.Ref;
import com.drarovan.ramona.expression.eval.Scope;

/**
 * Base class for panels bound to a module model.
 */
public abstract class BaseModelPanel extends AbstractTimelineBase implements ModelBoundView {
    protected ModuleModel model;
    private Scope scope;

    protected BaseModelPanel() {}

    /**
     * The model must not be null; it is attached in activate and detached in dispose.
     */
    protected final void setModel(ModuleModel model) {
        assert AssertUtil.isTrue(model != null);
        this.model = model;
    }

    @Override
    public void activate() {
        super.activate();
        // Notifies subclasses of the model set before activation.
        if (model != null) {
            onModelAttached(model);
        }
    }

    @Override
    public void dispose() {
        assert AssertUtil.isTrue(!isDisposed());
        // The model is detached before the superclass dispose runs, and the field is cleared so it
        // cannot be detached twice.
        if (model != null) {
            onModelDetached(model);
            model = null;
        }
        super.dispose();
    }

    /**
     * Resolves this panel through the descriptor, which assumes this instance is a
     * ParamLabelPanel; the as* methods below all return it.
     */
    public ParamLabelPanel self() {
        return (ParamLabelPanel) PanelDescriptor.INSTANCE.resolve((Context2) (ParamLabelPanel) this);
    }

    public PanelDescriptor getDescriptor() {
        return PanelDescriptor.INSTANCE;
    }

    @Override
    public Ref getRef() {
        return getSelfRef();
    }

    protected void onModelAttached(ModuleModel model) {
        assert model != null;
    }

    protected void onModelDetached(ModuleModel model) {
        assert model != null;
    }

    public ModuleModel getModel() {
        return model;
    }

    public ObjectRef getSelfRef() {
        assert AssertUtil.isTrue(isAccessible());
        return new ObjectRef(this, getDescriptor().getSelfField());
    }

    @Override
    public boolean hasScope() {
        return true;
    }

    // The scope is created lazily and dropped again by resetScope()
    @Override
    public Scope getScope() {
        // Only valid while attached; the scope is created on first use.
        assert isAttached();
        assert hasScope();
        if (scope == null) {
            scope = createScope();
        }
        return scope;
    }

    @Override
    protected void resetScope() {
        assert hasScope();
        super.resetScope();
        scope = null;
    }

    @Override
    protected void populateScope(Scope target) {
        super.populateScope(target);
        // Makes the panel reachable as "panel" in expressions evaluated in this scope.
        target.define("panel", getSelfRef());
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        // A visible panel must have a model.
        assert AssertUtil.isTrue(isVisible() ? getModel() != null : true);
    }

    @Override
    public TimelineBaseType getTimelineBaseType() {
        return getDescriptor();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return self();
    }

    @Override
    public TextContext getGroupType() {
        return getDescriptor();
    }

    @Override
    public Context2 asContext() {
        return self();
    }

    @Override
    public ComponentGroupType getComponentGroupType() {
        return getDescriptor();
    }

    @Override
    public ParamLabelPanel asComponentGroup() {
        return self();
    }

    @Override
    public ComponentType getComponentType() {
        return getDescriptor();
    }

    @Override
    public Component asComponent() {
        return self();
    }

    @Override
    public ViewBaseType getViewBaseType() {
        return getDescriptor();
    }

    @Override
    public ParamLabelPanel asViewBase() {
        return self();
    }

    @Override
    public Group asGroup() {
        return self();
    }

    @Override
    public ContextType getContextType() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        return self();
    }

    /** Shows the panel again: it is repainted, then the subclass refreshes its parts. */
    @Override
    void refresh() {
        super.refresh();
        onRefresh();
    }

    /** Called when the panel is shown again; subclasses update their parts here. */
    protected void onRefresh() {
    }

    /** Lays the content out, then lets the subclass place what depends on the new bounds. */
    @Override
    protected void layoutContent() {
        super.layoutContent();
        onLayout();
    }

    /** Called after each layout of the panel's content. */
    protected void onLayout() {
    }

    /** Whether the panel draws over its children (its paint runs after theirs); none does by default. */
    protected boolean paintsOverChildren() {
        return false;
    }
}
