package unnamed;

public interface TrackAttachment {
}
