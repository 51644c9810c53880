package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;

import java.util.List;

/**
 * A request to copy clips into a target between two times.
 */
public class ClipCopyRequest {
  final List clips;
  final ContentNode target;
  final double startTime;
  final double endTime;

  public ClipCopyRequest(List clips, ContentNode target, double startTime, double endTime) {
    this.clips = clips;
    this.target = target;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
