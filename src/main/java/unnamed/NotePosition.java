package unnamed;

public class NotePosition {
}
