package unnamed;

public interface PlaybackPositionApi {
}
