package unnamed;

/**
 * What a group track hands out by index (getChildAt, getClipAt, getItemAt): a source of clips of
 * the launcher (TypedNode's view of its children) that is also one of the group's tracks
 * (iface.Track2's view of them).
 */
public interface GroupChildSource extends Source, com.drarovan.flt.document.core.iface.TrackBase {
}
