package unnamed;

public interface ControlSurfaceTrackCursor {
}
