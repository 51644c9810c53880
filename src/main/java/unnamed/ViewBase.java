package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Every accessor resolves either the shared ViewRegistry or this object's registered ContextView.
 */
public abstract class ViewBase extends FolderView implements ViewContract {
    protected ViewBase() {
    }

    protected final void refresh() {
    }

    public ContextView getContextView() {
        // Lookup goes through the registry, so this object must also be a ContextView or the cast
        // fails.
        return (ContextView) ViewRegistry.INSTANCE.resolve((Context2) ((ContextView) this));
    }

    public ViewRegistry getRegistry() {
        return ViewRegistry.INSTANCE;
    }

    @Override
    public ResultBase getResult() {
        return this.getRegistry();
    }

    @Override
    public FolderView getFolderView() {
        return this.getContextView();
    }

    @Override
    public TextContext getTextContext() {
        return this.getRegistry();
    }

    @Override
    public Context2 asContext() {
        return this.getContextView();
    }

    @Override
    public LabelVariant getLabelVariant() {
        return this.getRegistry();
    }

    @Override
    public FolderCopy getFolderCopy() {
        return this.getContextView();
    }

    @Override
    public PageHandle getPageHandle() {
        return this.getRegistry();
    }

    @Override
    public ItemHandleKind getItemHandle() {
        return this.getContextView();
    }

    @Override
    public ValueRangeKind getValueRange() {
        return this.getRegistry();
    }

    @Override
    public AbstractValidator getValidator() {
        return this.getContextView();
    }

    @Override
    public Group getGroup() {
        return this.getContextView();
    }

    @Override
    public Clip2 getClip() {
        return this.getRegistry();
    }

    /**
     * clone returns the registered view rather than making a new copy.
     */
    @Override
    public Object clone() {
        return this.getContextView();
    }

    private ViewSpec spec;
    private boolean built;

    /** Starts a build: the view holds no children until the spec is applied. */
    protected void setupLayout() {
        built = false;
        clearEntries();
    }

    /** Takes the spec the view is built from. */
    protected void applySpec(final ViewSpec spec) {
        this.spec = spec;
        markDirty();
    }

    public ViewSpec getSpec() {
        return spec;
    }

    /** Ends the build; from here on the view stands as its node. */
    protected void finishBuild() {
        built = true;
    }

    /** The node the view registers as: the view itself once built, else null. */
    public Object getNode() {
        return built ? this : null;
    }

    /**
     * The device type of the view this one sits in: the nearest enclosing view that has one, or null when none
     * does.
     */
    public DeviceType getDeviceType() {
        for (Group parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ViewApi) {
                return ((ViewApi) parent).getDeviceType();
            }
        }
        return null;
    }
}
