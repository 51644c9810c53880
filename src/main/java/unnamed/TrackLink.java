package unnamed;

public interface TrackLink {
}
