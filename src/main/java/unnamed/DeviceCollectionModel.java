package unnamed;

import com.drarovan.ramona.core.Atom;
import com.drarovan.ramona.core.Group;

/**
 * The views a device collection answers: itself and its descriptor at each level of its chain,
 * and its entries.
 */
public interface DeviceCollectionModel {

    CollectionDescriptor getTypeInfo();

    CollectionNode asNode();

    ObjectDescriptor getLayout();

    Atom getEntryAt(int index);

    Atom getLastChild();

    Atom asCollection();

    ContainerDescriptor getKind();

    SlotList asSlotList();

    Group asDevice();

    Clip2 getMeta();

    Toggleable2 asTyped();
}
