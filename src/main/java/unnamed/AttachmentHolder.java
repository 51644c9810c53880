package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * An object that holds a parameter attachment, seen at each level of the model: the attachment,
 * its listeners, and the objects and descriptors of the holder.
 */
public interface AttachmentHolder {

    ParameterType getAttachment();

    void addAttachmentListener(EventListener listener);

    void removeAttachmentListener(EventListener listener);

    Context2 asContext();

    HandleObject asHandleObject();

    Object asModelNode();

    BaseHandle getParentNode();

    TextContext getHostRoot();

    HandleDescriptor getHandleDescriptor();

    ObjectDescriptor getObjectDescriptor();

    Object getTypeDescriptor();
}
