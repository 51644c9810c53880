package unnamed;

public interface TrackNodeContract {
}
