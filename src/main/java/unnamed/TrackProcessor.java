package unnamed;

public abstract class TrackProcessor {
}
