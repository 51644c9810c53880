package unnamed;

public interface TrackTarget {
}
