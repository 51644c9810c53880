package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a device slot: its slot and channel index, each level of its class chain,
 * and each level of its type descriptor chain.
 */
public interface SlotContract extends InsertionPoint
{
    int getSlotIndex();

    int getChannelIndex();

    TypeDescriptor getTypeDescriptor();

    InitializableBase asBase();

    TextContext getTextContext();

    Context2 asContext();

    Registration getRegistration();

    NodeHandle getNodeHandle();

    Group getGroup();

    Clip2 getClip();

    Object clone();
}
