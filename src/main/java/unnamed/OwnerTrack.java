package unnamed;

public class OwnerTrack {
}
