package unnamed;

public class NoteListener {
}
