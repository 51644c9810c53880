package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The result message naming the user's library location folder; it also serves as a payload.
 * Copies go through its type.
 */
public class LibraryLocationFolder extends MessageBase implements Payload {

    public LibraryLocationFolder() {
    }

    public LibraryLocationFolder copy() {
        return (LibraryLocationFolder) LibraryLocationFolderResult.INSTANCE.copyOf(this);
    }

    @Override
    public MessageType getMessageType() {
        return LibraryLocationFolderResult.INSTANCE;
    }

    @Override
    public MessageBase copyMessage() {
        return copy();
    }

    @Override
    public Device2 getDeviceType() {
        return LibraryLocationFolderResult.INSTANCE;
    }

    @Override
    public Context2 copyContext() {
        return copy();
    }

    @Override
    public Group copyGroup() {
        return copy();
    }

    @Override
    public ObjectType getObjectType() {
        return LibraryLocationFolderResult.INSTANCE;
    }
}
