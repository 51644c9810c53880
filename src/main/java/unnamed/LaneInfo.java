package unnamed;

/**
 * What a track lane shows: its index among the track's lanes and its height.
 */
public interface LaneInfo {
  int getIndex();

  long getHeight();
}
