package unnamed;

public class NoteTrackChild {
}
