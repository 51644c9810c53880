package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the chains of devices: the groups it holds in order, and the chain seen under each of
 * its roles (its type information, its slots, the factories of its devices and clips).
 */
public abstract class ChainBase extends Group {
    private final List<Group> children = new ArrayList<>();

    protected ChainBase() {
    }

    public List getChildList() {
        return Collections.unmodifiableList(children);
    }

    public Group getGroupAt(final int index) {
        return children.get(index);
    }

    public void addGroup(final Group group, final int index) {
        children.add(index, group);
    }

    public void removeGroup(final Group group) {
        children.remove(group);
    }

    public abstract ChainTypeInfo getChainTypeInfo();

    public abstract ChainBase toChain();

    public abstract Context2 getChainSlot(int index);

    public abstract Device2 getDeviceFactory();

    public abstract Context2 asContext();

    public abstract Group asGroup();

    public abstract Clip2 getClipFactory();
}
