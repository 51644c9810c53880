package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import java.util.List;

import unnamed.ChannelCurve;
import unnamed.ClipSource2;
import unnamed.ContainerNode2;
import unnamed.ContentCopier;
import unnamed.CurveProvider;
import unnamed.DeviceHost2;
import unnamed.EntryKey;
import unnamed.HeaderContext;
import unnamed.MessageList;
import unnamed.MidiNoteTarget;
import unnamed.TrackException;
import unnamed.TrackHeader;
import unnamed.WarpMode2;

/**
 * A track that is also its own device slot and device chain, so it can hold devices as well as
 * tracks.
 */
public interface GroupTrack extends Track2, DeviceSlot3, DeviceChain, TrackGroupNode
{
  /** The change a group fires when its lane layout changes: the one its group lane fires. */
  Object LAYOUT_CHANGE = unnamed.AbstractGroupLane.LAYOUT_CHANGE;

  /** The master track of the group, which stands for the whole group (activation, folding, mute). */
  unnamed.Track2 getGroupMasterTrack();

  /** The id that stands for the group: its node's UUID. */
  java.util.UUID getId();

  boolean isActivated();

  /** Re-reads what the group shows of its master track's state, after that state changed. */
  void refreshGroupState();

  /** Lays the group's lanes out again. */
  void invalidateLayout();

  /** The nearest enclosing node of the type, or null. */
  <T> T getAncestor(Class<T> type);

  /** The position of the child among the group's regular tracks, or -1. */
  int indexOfChild(GroupChild child);

  /** The position of the child among the group's extra tracks, or -1. */
  int indexOfExtraChild(GroupChild child);

  /** How many regular (not extra) tracks the group holds. */
  int getRegularChildCount();

  /** The position of the track among the group's effect tracks, or -1. */
  int indexOfMember(unnamed.TrackMember member);

  public ChannelCurve getChannel();

  /** The scenes of the group, as a value holding their list. */
  public SceneList getScenes();

  /** How the group is shown, e.g. whether it shows its master track's content. */
  public DeviceHost2 getDisplaySettings();

  /** How many main (not effect or master) tracks the group holds. */
  public int getMainTrackCount();

  public Object getProcessor();

  public MidiNoteTarget getEntryFor(final EntryKey key);

  public void setItems(final List list);

  /**
   * The paste and move methods in this block throw TrackException; splitIntoWith reports through a
   * Completion instead.
   */
  public void pasteAt(List list, double n, boolean b, WarpMode2 warpMode) throws TrackException;

  public void pasteAtIndex(final List list, final int n, final int n2, final boolean b) throws TrackException;

  public void moveInto(final int n, final List list, final ContainerNode2 containerNode, final int n2, final boolean b,
                       final boolean b2, final ContentCopier contentCopier) throws TrackException;

  public void moveIntoSlices(final int n, final List list, final ClipSource2 clipSource, final int n2,
                             final boolean b, final ContentCopier contentCopier) throws TrackException;

  public void moveIntoWarped(final int n, final List data, final ContainerNode2 source, final double n2,
                             final boolean b, final WarpMode2 mode) throws TrackException;

  /**
   * Split takes two source time bounds, a target track, and a target offset and length, all as
   * doubles.
   */
  public void splitInto(final int n, final double n2, final double n3, final List list, final TrackBase track,
                        final double n4, final double n5, final boolean b, final boolean b2,
                        final WarpMode2 warpMode) throws TrackException;

  public void moveIntoStretched(final int n, final List list, final ClipSource2 clipSource, final double n2,
                                final boolean b, final boolean b2, final WarpMode2 warpMode) throws TrackException;

  /**
   * Same parameters as splitInto, but the outcome goes to the Completion rather than a thrown
   * TrackException.
   */
  public void splitIntoWith(final int n, final double n2, final double n3, final List list, final TrackBase track,
                            final double n4, final double n5, final boolean b, final boolean b2,
                            final WarpMode2 warpMode,
                        final unnamed.Completion completion);

  public TrackHeader createTrackHeader(TrackClipboard host, TrackHeaderInsertionPoint insertionPoint,
                                       HeaderContext parent);

  /**
   * Folded and expanded are two separate flags, each with its own setter and toggle.
   */
  public abstract boolean isFolded();

  public abstract void setFolded(final boolean state);

  /**
   * Read-then-set toggle; it is not atomic with respect to concurrent changes.
   */
  public default void toggleFolded() {
    setFolded(!isFolded());
  }

  public abstract boolean isExpanded();

  public abstract void setExpanded(final boolean state);

  public default void toggleExpanded() {
    setExpanded(!isExpanded());
  }

  /**
   * Both the Device2 and the group track views return getChannel as the curve, so its curve is the
   * channel curve.
   */
  @Override
  public default CurveProvider getCurve() {
    return getChannel();
  }

  /** The scenes of a group; the value is their list. */
  public interface SceneList extends List {
    MessageList getValue();
  }

  public int getChildTrackCount();

  public List<Track> getChildTracks();

  public int getEffectTrackCount();

  public TrackBase getEffectTrack(int index);

  public TrackBase getMainTrack(int index);

  public TrackBase getMasterTrack();

  public int indexOfMainTrack(TrackBase track);

  public int indexOfEffectTrack(MidiNoteTarget track);

  public int getSlotCount();

  public ProjectDocument getProjectDocument();

  public unnamed.Color3 getColor();

  public unnamed.Color3 getTrackColor();

  /** Pastes the clips of the source into the slots from slot on, at the offset. */
  public void pasteClipsAsync(List clips, ClipSource2 source, int slot, double offset, int flags, boolean overwrite, WarpMode2 mode, unnamed.Completion completion);

  /** Pastes the tracks of the clipboard at index (count copies), replacing the selection if asked. */
  public void pasteTracks(int index, Object clipboard, unnamed.TrackSelection selection, int count, boolean replace, ContentCopier copier);

  /** Pastes the tracks of the clipboard at index as pasteTracks does, then completes (a null completion: nobody waits). */
  public default void pasteTracksAt(Object clipboard, unnamed.TrackSelection selection, int index, int count, boolean replace, ContentCopier copier,
                                    unnamed.Completion completion) {
    pasteTracks(index, clipboard, selection, count, replace, copier);
    if (completion != null) {
      completion.complete();
    }
  }

  /** The child track at index, 0 to getChildTrackCount() - 1. */
  public default Track getChildTrack(int index) {
    return getChildTracks().get(index);
  }

  /** The group's scenes, and a new scene at index that the selection follows. */
  public List getSceneList();

  public void createScene(int index, unnamed.SceneSelection selection);

  /** Folds or expands the top-level groups, or every group below this one. */
  public void toggleTopLevelGroupsExpanded();

  public void toggleAllGroupsExpanded();

  public Arrangement getArrangement();

  /** Hands automation back to the recorded curves everywhere below this group. */
  public void restoreAutomationControl();

  /** The controls of every track below this group (TrackControls). */
  public List getAllTrackControls();

  /** The clip lanes of the group, the main lane first. */
  public unnamed.ClipLanes getClipLanes();

  /**
   * Pastes the clips into the slot and waits for nothing: the same paste as pasteClipsAsync, with
   * no completion to tell.
   */
  public default void pasteClips(int slot, List clips, ClipSource2 source, double volume, int flags, boolean overwrite, WarpMode2 mode) {
    pasteClipsAsync(clips, source, slot, volume, flags, overwrite, mode, null);
  }

  /** The group's state: whether it is enabled, and whether its child tracks are shown. */
  unnamed.GroupState getGroupState();

  /**
   * Whether the group is one the filter names: every group when there is no filter, else the
   * group itself or, for a class, any group of that class.
   */
  default boolean matches(Object filter) {
    return filter == null || filter == this || (filter instanceof Class && ((Class<?>) filter).isInstance(this));
  }

  /**
   * The group that runs the project's transport and holds its scene slots: the project's root
   * group (the group itself when it is the root).
   */
  default GroupTrack getTransport() {
    final ProjectDocument project = getProjectDocument();
    final GroupTrack root = project != null ? project.getRootTrack() : null;
    return root != null ? root : this;
  }
}
