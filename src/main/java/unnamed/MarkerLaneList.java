package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The marker lanes of an arranger, top to bottom.
 */
public class MarkerLaneList
{
  private final List<MarkerLane> lanes = new ArrayList<>();

  /** The top lane, or null when the arranger has no marker lane. */
  public MarkerLane getFirst()
  {
    return lanes.isEmpty() ? null : lanes.get(0);
  }

  public void add(final MarkerLane lane)
  {
    if (!lanes.contains(lane))
      lanes.add(lane);
  }

  public void remove(final MarkerLane lane)
  {
    lanes.remove(lane);
  }

  public int size()
  {
    return lanes.size();
  }

  public MarkerLane get(final int index)
  {
    return lanes.get(index);
  }

  public List<MarkerLane> asList()
  {
    return Collections.unmodifiableList(lanes);
  }
}
