package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import java.util.List;

import unnamed.ClipSource2;
import unnamed.ContentCopier;
import unnamed.CopyOptions;
import unnamed.HeaderContext;
import unnamed.MidiNoteTarget;
import unnamed.RoutingInfo;
import unnamed.TrackException;
import unnamed.TrackHeader;
import unnamed.WarpMode2;

/**
 * Channel strip for a track, with state flags, clip editing operations that throw TrackException,
 * and header creation.
 */
public interface TrackBase extends ChannelStrip
{
  /** The name the track is shown under. */
  public abstract String getDisplayName();

  /** The track's display name as the label a list or editor shows. */
  default unnamed.LabelValue getDisplayLabel()
  {
    return new unnamed.StringLabel(getDisplayName());
  }

  @Override
  public abstract MidiNoteTarget getEntry();

  public abstract int getPosition();

  public abstract boolean isMuted();

  public abstract boolean isSolo();

  public abstract boolean isArmed();

  public abstract RoutingInfo getRouting();

  /** Whether the track is one of its group's main tracks. */
  default boolean isMainTrack() {
    return getRouting() == RoutingInfo.MAIN_TRACK;
  }

  /** Whether the track is one of its group's effect tracks. */
  default boolean isEffectTrack() {
    return getRouting() == RoutingInfo.EFFECT_TRACK;
  }

  /** Whether the track is its group's master track. */
  default boolean isMasterTrack() {
    return getRouting() == RoutingInfo.MASTER_TRACK;
  }

  public abstract boolean isVisible();

  public abstract boolean isSelected();

  public abstract void insertClips(List data, ClipSource2 source, int start, boolean replace) throws TrackException;

  public abstract void moveClips(List data, double offset, boolean bridge, WarpMode2 mode) throws TrackException;

  public abstract void deleteClips(List data, int start, boolean bridge) throws TrackException;

  public abstract void duplicateTo(int i, List data, TrackBase target, final double offset, double length, boolean bridge) throws TrackException;

  public abstract void duplicateToWith(int i, List data, TrackBase target, final double offset, double length, boolean options,
                                       ContentCopier copier,
                                       unnamed.Completion completion);

  public abstract void copyTo(int i, List data, ContentNode target, final double start, double end, boolean replace)
      throws TrackException;

  public abstract void copyToWith(int i, List data, ContentNode target, double start, double end, boolean replace,
                                  CopyOptions copyOptions);

  public abstract void clear();

  public abstract TrackHeader createHeader(TrackClipboard host, TrackHeaderInsertionPoint insertionPoint,
                                           HeaderContext context);

  public abstract boolean isRecordArmed();

  public abstract void setRecordArmed(boolean state);

  /**
   * Reads the current state and then writes its negation, so the toggle is not atomic with respect
   * to concurrent changes.
   */
  public default void toggleRecordArmed() {
    setRecordArmed(!isRecordArmed());
  }

  public abstract boolean isMonitoring();

  public abstract void setMonitoring(boolean state);

  /**
   * Same read-then-set toggle as toggleRecordArmed, applied to monitoring.
   */
  public default void toggleMonitoring()
  {
    setMonitoring(!isMonitoring());
  }

  /** Shows or hides the track's automation lanes (all of them, or those that hold automation). */
  public abstract void toggleAutomationShown();

  public abstract void toggleExistingAutomationShown();

  /** The track's arm and channel controls. */
  public abstract unnamed.TrackControls getControls();

  /** The channel strip the track plays through (its mute and solo). */
  public abstract ChannelStrip getChannel();

  /** The nearest object above the track of the given type (its document, its group), or null. */
  public abstract <T> T getAncestor(Class<T> type);

  /** The object of the given type this track carries, else the nearest one above it (its document). */
  default <T> T lookup(Class<T> type) {
    final Object own = find(type);
    return own != null ? type.cast(own) : getAncestor(type);
  }

  /** The entry of the given type the track carries or sits under (its project), as lookup finds it. */
  default <T> T getEntry(Class<T> type) {
    return lookup(type);
  }
  /** The device chain of the track: the parameter set it carries or sits under, as lookup finds it. */
  /** The clip element the item holds (its clip facet), or null when it holds none, as an empty launcher slot. */
  default Object getElement() {
    return find(unnamed.PaintTarget.class);
  }

  default unnamed.ParamSet getParams() {
    return lookup(unnamed.ParamSet.class);
  }

  /** The project document the track is in, as lookup finds it. */
  default ProjectDocument getProjectDocument() {
    return lookup(ProjectDocument.class);
  }
}
