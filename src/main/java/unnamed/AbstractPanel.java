/*
 * Answers every type, source and copy accessor of this widget's many inherited interfaces with
 * just three methods. Each type getter returns the single ClickableContainerPanelItem2 instance.
 * Each source getter returns the superclass source cast to ClickablePanelItem. Each copy method,
 * clone included, returns a new ScriptablePanel that this shared type creates with this widget as
 * context. Changing getContainerType, getPanel or getScriptPanel therefore changes every accessor
 * that delegates to it.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractPanel extends PanelItemWidget implements Clickable
{
    protected AbstractPanel()
    {
    }

    /**
     * Final and empty, so no subclass can hook in here; ScriptablePanel.init calls it after
     * super.init.
     */
    protected final void onInitComplete()
    {
    }

    public ScriptablePanel getScriptPanel()
    {
        // The type's createCopy receives this widget as a Context2, and its result is cast to
        // ScriptablePanel, the class that ClickableContainerPanelItem2.getInstanceClass reports; a
        // result of any other class throws ClassCastException here.
        return (ScriptablePanel) ClickableContainerPanelItem2.INSTANCE.createCopy((com.drarovan.ramona.core.Context2) this);
    }

    public ClickableContainerPanelItem2 getContainerType()
    {
        return ClickableContainerPanelItem2.INSTANCE;
    }

    public ClickablePanelItem getPanel()
    {
        // The widget must have been initialised with a ClickablePanelItem as its source, or this
        // cast fails; every source-style getter below goes through it.
        return (ClickablePanelItem) super.getSource();
    }

    @Override
    public void checkInvariants () throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public WidgetSource getSource()
    {
        return getPanel();
    }

    @Override
    public PanelItemWidgetType getWidgetType()
    {
        return getContainerType();
    }

    @Override
    public PanelItemWidget copyWidget()
    {
        return getScriptPanel();
    }

    @Override
    public NodeType getNodeType()
    {
        return getContainerType();
    }

    @Override
    public SourceModel getSourceModel()
    {
        return getPanel();
    }

    @Override
    public SourceNode getSourceNode()
    {
        return getPanel();
    }

    @Override
    public com.drarovan.ramona.core.Context2 copyContext()
    {
        return getScriptPanel();
    }

    @Override
    public ViewType getViewType()
    {
        return getContainerType();
    }

    @Override
    public View copyView()
    {
        return getScriptPanel();
    }

    @Override
    public ItemWidgetType getItemWidgetType()
    {
        return getContainerType();
    }

    @Override
    public ItemWidget copyItemWidget()
    {
        return getScriptPanel();
    }

    @Override
    public ComponentType getComponentType()
    {
        return getContainerType();
    }

    @Override
    public ComponentNode copyComponentNode()
    {
        return getScriptPanel();
    }

    @Override
    public LayoutType getLayoutType()
    {
        return getContainerType();
    }

    @Override
    public Component copyComponent()
    {
        return getScriptPanel();
    }

    @Override
    public BoxType getBoxType()
    {
        return getContainerType();
    }

    @Override
    public Box copyBox()
    {
        return getScriptPanel();
    }

    @Override
    public com.drarovan.ramona.core.TypedObject copyObject()
    {
        return getScriptPanel();
    }

    @Override
    public ObjectType getObjectType()
    {
        return getContainerType();
    }

    /**
     * Returns a new ScriptablePanel from the type rather than calling super.clone, so no fields of
     * this object are copied by Object.clone.
     */
    @Override
    public Object clone()
    {
        return getScriptPanel();
    }
}
