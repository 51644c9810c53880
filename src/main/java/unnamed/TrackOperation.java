package unnamed;

public abstract class TrackOperation {
}
