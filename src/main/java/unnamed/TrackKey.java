package unnamed;

public class TrackKey {
}
