/*
 * Widget base whose accessors each return one of two objects: the shared OnlineResourcesType
 * singleton, or getCore, which is this object cast to CatalogPanel and resolved through that
 * singleton. The constructor and seal do nothing, and validate adds no checks beyond the
 * superclass.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractWidgetBase
    extends ContentPanelBase
    implements Clonable
{
    protected AbstractWidgetBase() {
    }

    /**
     * Empty and final, so subclasses cannot attach extra work to this step.
     */
    protected final void seal() {
    }

    public CatalogPanel getCore() {
        // Casts this widget to CatalogPanel and resolves it through the type singleton; every
        // as...() accessor and clone return this result.
        return (CatalogPanel) OnlineResourcesType.INSTANCE.resolve((com.drarovan.ramona.core.Context2) (CatalogPanel) this);
    }

    public OnlineResourcesType getWidgetType() {
        return OnlineResourcesType.INSTANCE;
    }

    @Override
    public void validate()
        throws InvariantFailedException
    {
        // Adds no invariants of its own; any InvariantFailedException comes from the superclass
        // check.
        super.validate();
    }

    @Override
    public CellWidget getCellWidget() {
        return getWidgetType();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return getCore();
    }

    @Override
    public TextContext getTextContext() {
        return getWidgetType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2() {
        return getCore();
    }

    @Override
    public PeerBounds getTypeContext() {
        return getWidgetType();
    }

    @Override
    public EditorBounds asBaseHandle() {
        return getCore();
    }

    @Override
    public PeerInput getPeerInput() {
        return getWidgetType();
    }

    @Override
    public Component asComponent() {
        return getCore();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getWidgetType();
    }

    @Override
    public EditorDelegate getEditorDelegate() {
        return getCore();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return getCore();
    }

    @Override
    public Clip2 getClip2() {
        return getWidgetType();
    }

    @Override
    public Object clone() {
        return getCore();
    }
}
