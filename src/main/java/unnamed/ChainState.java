package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * The selection state of a device chain: which items and groups are selected, whether the
 * selection is exclusive or locked, and a cache of what it derived.
 */
public interface ChainState {

    /** The items the filter accepts; all of them for a null filter. */
    List getItems(LaneFilter filter);

    List<Group> getGroups();

    boolean isSelected(Context2 item);

    void setItemSelected(Context2 item, boolean selected);

    Listenable getProperty(Context2 item);

    boolean isLocked();

    boolean isExclusive();

    boolean isAvailable(Group group);

    /** The index of group among items, counting only those the filter accepts. */
    int indexOf(Group group, List<Group> items, LaneFilter filter);

    void removeGroup(Group group);

    /** Makes the selection changes made since the last commit take effect. */
    void commit();

    Presenter getCache();

    void clearCache();

    boolean getStateFor(Context2 item);

    boolean getItemState(Context2 item);

    /** Whether item is shown by an exclusive selection. */
    boolean isVisible(Context2 item);

    /** Makes item the selected one of the chain. */
    void select(Group item);
}
