package unnamed;

public class TrackSlot {
}
