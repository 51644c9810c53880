/*
 * Holds no state of its own and implements the TypedViewApi accessors by delegation. Type-side
 * accessors return the shared TypedInfo.INSTANCE, and view-side accessors return the TypedRef that
 * TypedInfo looks up for this instance. validateState adds no checks of its own.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractTypedView extends AbstractView implements TypedViewApi {

    protected AbstractTypedView() {
    }

    protected final void initHook() {
    }


    /**
     * The cast of this to TypedRef throws ClassCastException unless the concrete subclass is one;
     * every view-side accessor below relies on this result.
     */
    public TypedRef getTypedView() { return (TypedRef)TypedInfo.INSTANCE.lookup((Context2) (TypedRef) this); }

    public TypedInfo getTypeInfo() {
        return TypedInfo.INSTANCE;
    }

    @Override
    public void validateState() throws InvariantFailedException {
        super.validateState();
    }

    @Override
    public EnabledType getEnabledType() {
        return getTypeInfo();
    }

    /**
     * Like the other view-side accessors, this returns getTypedView(), so all of them return the
     * same looked-up object.
     */
    @Override
    public AbstractView getShownView() {
        return getTypedView();
    }

    @Override
    public TextContext getRefType() {
        return getTypeInfo();
    }

    @Override
    public Context2 getCoreRef() {
        return getTypedView();
    }

    @Override
    public FlagType getFlagType() {
        return getTypeInfo();
    }

    @Override
    public FlagRef getFlagRef() {
        return getTypedView();
    }

    @Override
    public CellWidget getRefDescriptor() {
        return getTypeInfo();
    }

    @Override
    public WidgetCore getCoreView() {
        return getTypedView();
    }

    @Override
    public PeerBounds getTypeDescriptor() {
        return getTypeInfo();
    }

    @Override
    public EditorBounds getViewRef() {
        return getTypedView();
    }

    @Override
    public PeerInput getValueType() {
        return getTypeInfo();
    }

    @Override
    public InputView getInputView() {
        return getTypedView();
    }

    @Override
    public NodeType getNodeType() {
        return getTypeInfo();
    }

    @Override
    public NodeRef getNodeRef() {
        return getTypedView();
    }

    @Override
    public Group getGroupRef() {
        return getTypedView();
    }

    @Override
    public TextContext getTypeRef() {
        return getTypeInfo();
    }

    @Override
    public Object clone() {
        // No new object is made: clone hands back the looked-up typed view.
        return getTypedView();
    }
}
