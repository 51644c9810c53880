package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Clips collected from a selection, and the source they are anchored at.
 */
public class SelectionResult {
  private final List clips;
  private final Source anchor;

  public SelectionResult(Collection clips, Source anchor) {
    this.clips = new ArrayList(clips);
    this.anchor = anchor;
  }

  public List getClips() {
    return Collections.unmodifiableList(clips);
  }

  public Source getAnchor() {
    return anchor;
  }
}
