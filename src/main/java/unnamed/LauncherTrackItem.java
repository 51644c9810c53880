package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

/**
 * A track item of the clip launcher: a slot that a launcher row presents, belonging to the group
 * track it plays in.
 */
public interface LauncherTrackItem extends ClipLauncherSlot {

    /** The group track the item belongs to, or null. */
    GroupTrack getGroupTrack();
}
