package unnamed;

/**
 * How a track or clip view maps and snaps time (its warp mode), together with the view state that
 * goes with it: zoom, snapping, following playback, and the tools offered.
 */
public interface WarpMode2 {

  boolean isSnapEnabled();

  /** True when time runs right to left. */
  boolean isFlipped();

  SnapSettings getSnapSettings();

  /** The grid snapping switch, as a bindable value. */
  Object gridSnapping();

  /** The options a copy made under this mode takes. */
  CopyOptions getCopyOptions();

  ClipSource getSource();

  ClipItem getClipItem();

  ToolSet getToolSet();

  Object getZoom();

  TrackData getTrackData();

  Object getShape();

  boolean isFollowPlayback();

  void setFollowPlayback(boolean follow);

  /** The follow playback switch, as a bindable property. */
  Listenable followPlaybackProperty();

  /** The observers of changes of the mode. */
  MessageList getObservers();

  /** The clip of this model that a clip handle stands for, or null when it has none. */
  com.drarovan.ramona.core.Context2 resolveClip(Object clip);

  /** Adds a handler that hears of changes of the mode. */
  void addEventHandler(EventHandler handler);

  /** Removes a handler that addEventHandler added. */
  void removeEventHandler(EventHandler handler);
}
