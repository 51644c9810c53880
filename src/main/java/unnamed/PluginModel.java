package unnamed;


import com.drarovan.ramona.core.ModelElement;
/**
 * A plug-in node as its model sees it: its type and parent under each of its roles.
 */
public interface PluginModel extends CopyableNode, com.drarovan.ramona.core.Context2 {

    NodeType getNodeType();

    AbstractNoteEditor duplicateEditor();

    ParentLink getParentLink();

    Device2 getDeviceType();

    com.drarovan.ramona.core.Context2 duplicateContext();

    TypeDescriptor getTypeDescriptor();

    CopyableNode duplicateCopyable();

    unnamed.descriptor.TypeInfo getTypeInfo();

    ModelElement duplicateElement();

    PluginNode duplicateGroup();

    Clip2 getClipType();

    ControlMarker getMarkerParent();

    /** The node the plug-in sits in. */
    ParentNode getParent();
}
