package unnamed;

public abstract class TrackLane {
}
