package unnamed;

public interface TrackPanelHost {
}
