/*
 * Gives a device tree group the same two-source pattern. Spec, text context, tree node type,
 * document node type, bounds, input and clip return the DeviceViewFactory.INSTANCE singleton. Tree
 * group, context, tree node, document node, editor bounds, component, group and clone return the
 * view that the factory creates around this object. No state is kept, so each accessor works out
 * its answer again on every call.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceComponent;

public abstract class BaseDevice2 extends TypedTreeGroup implements Describable
{
    protected BaseDevice2()
    {
    }


    /**
     * Empty set-up hook, final so subclasses cannot replace it.
     */
    protected final void initializeState()
    {
    }


    public DeviceTreeView getDeviceView()
    {
        // The concrete subclass must implement DeviceTreeView for the cast of this to succeed; the
        // factory's result is cast to DeviceTreeView as well.
        return (DeviceTreeView) DeviceViewFactory.INSTANCE.create((com.drarovan.ramona.core.Context2) (DeviceTreeView) this);
    }


    public DeviceViewFactory getFactory()
    {
        return DeviceViewFactory.INSTANCE;
    }


    @Override
    public GroupSpec getSpec()
    {
        return this.getFactory();
    }


    @Override
    public TypedTreeGroup getTreeGroup()
    {
        return this.getDeviceView();
    }


    @Override
    public TextContext getTextContext()
    {
        return this.getFactory();
    }


    @Override
    public com.drarovan.ramona.core.Context2 getContext()
    {
        return this.getDeviceView();
    }


    @Override
    public TreeNodeType getTreeNodeType()
    {
        return this.getFactory();
    }


    @Override
    public DeviceTreeView getTreeNode()
    {
        return this.getDeviceView();
    }


    @Override
    public DocumentNodeType getDocumentNodeType()
    {
        return this.getFactory();
    }


    @Override
    public DocumentNode getDocumentNode()
    {
        return this.getDeviceView();
    }


    @Override
    public DeviceBounds getBounds()
    {
        return this.getFactory();
    }


    @Override
    public DeviceEditorBounds getEditorBounds()
    {
        return this.getDeviceView();
    }


    @Override
    public DeviceInput getInput()
    {
        return this.getFactory();
    }


    @Override
    public DeviceComponent getComponent()
    {
        return this.getDeviceView();
    }


    @Override
    public com.drarovan.ramona.core.Group getGroup()
    {
        return this.getDeviceView();
    }


    @Override
    public Clip2 getClip()
    {
        return this.getFactory();
    }


    @Override
    public Object clone()
    {
        return this.getDeviceView();
    }
}
