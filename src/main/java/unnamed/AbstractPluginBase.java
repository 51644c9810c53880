/*
 * Base for plugin nodes that answers the many type, parent and copy accessors of its supertypes
 * through three methods. Every type getter returns the shared PluginNodeType singleton. Every
 * parent getter returns getPluginParent. Every duplicate variant, clone included, returns
 * duplicate, which has that singleton copy the node. The casts require the concrete object to be a
 * PluginNode and its parent to be a PluginParent; otherwise they throw ClassCastException.
 */
package unnamed;

import unnamed.descriptor.TypeInfo;


import com.drarovan.ramona.core.ModelElement;
public abstract class AbstractPluginBase extends AbstractNoteEditor implements PluginModel {

    protected AbstractPluginBase() {
    }

    protected final void finishInit() {
    }

    public PluginNode duplicate() {
        // Copying goes through the type singleton, so clone never reaches Object.clone and each
        // copy follows PluginNodeType's copy rules.
        return (PluginNode) PluginNodeType.INSTANCE.copy((com.drarovan.ramona.core.Context2) (PluginNode) this);
    }

    public PluginNodeType getPluginType() {
        return PluginNodeType.INSTANCE;
    }

    public PluginParent getPluginParent() {
        return (PluginParent) super.getParent();
    }

    @Override
    public ParentNode getParent() {
        return getPluginParent();
    }

    @Override
    public NodeType getNodeType() {
        return getPluginType();
    }

    @Override
    public AbstractNoteEditor duplicateEditor() {
        return duplicate();
    }

    @Override
    public ParentLink getParentLink() {
        return getPluginParent();
    }

    @Override
    public Device2 getDeviceType() {
        return getPluginType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 duplicateContext() {
        return duplicate();
    }

    @Override
    public TypeDescriptor getTypeDescriptor() {
        return getPluginType();
    }

    @Override
    public CopyableNode duplicateCopyable() {
        return duplicate();
    }

    @Override
    public TypeInfo getTypeInfo() {
        return getPluginType();
    }

    @Override
    public ModelElement duplicateElement() {
        return duplicate();
    }

    @Override
    public PluginNode duplicateGroup() {
        return duplicate();
    }

    @Override
    public Clip2 getClipType() {
        return getPluginType();
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    @Override
    public ControlMarker getMarkerParent() {
        return getPluginParent();
    }

}
