package unnamed;

public interface TrackMapping {
}
