package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import java.util.List;

/**
 * The paste of copied tracks at a track header point: the tracks go into the point's document.
 */
public abstract class TrackPasteAction extends BaseTask {
  private final TrackClipboard clipboard;
  private final TrackHeaderInsertionPoint point;

  protected TrackPasteAction(TrackClipboard clipboard, TrackHeaderInsertionPoint point, int flags) {
    super(clipboard, point, flags);
    this.clipboard = clipboard;
    this.point = point;
  }

  @Override
  public TrackHeaderInsertionPoint getInsertionPoint() {
    return point;
  }

  /** The document the tracks are pasted into. */
  protected ProjectDocument getPasteTarget() {
    return point.getDocument();
  }

  /** The tracks pasted. */
  protected List getPastedItems() {
    return clipboard.getTrackList();
  }

  /** The clipboard the tracks come from. */
  protected TrackClipboard getContent() {
    return clipboard;
  }
}
