package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

/**
 * Enters group tracks in an editor: the editor then shows the tracks of the entered group.
 */
public interface GroupNavigator {
    GroupTrack getEnteredGroup();

    void enterGroup(GroupTrack group);
}
