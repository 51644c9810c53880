package unnamed;

public abstract class TrackPasteAction {
}
