package unnamed;

public class NoteRef {
}
