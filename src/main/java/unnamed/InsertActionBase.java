package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

/**
 * The insert of copied tracks at a track header point, in the mode given by its modifiers.
 */
public abstract class InsertActionBase extends BaseTask {
  private final TrackClipboard clipboard;
  private final TrackHeaderInsertionPoint point;

  protected InsertActionBase(TrackClipboard clipboard, TrackHeaderInsertionPoint point, int flags) {
    super(clipboard, point, flags);
    this.clipboard = clipboard;
    this.point = point;
  }

  @Override
  public TrackHeaderInsertionPoint getInsertionPoint() {
    return point;
  }

  protected ProjectDocument getDocument() {
    return point.getDocument();
  }

  protected TrackClipboard getClipboard() {
    return clipboard;
  }

  /** The insert modifier bits the insert runs with. */
  protected int getMode() {
    return getFlags();
  }
}
