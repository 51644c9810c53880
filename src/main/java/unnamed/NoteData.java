package unnamed;

public class NoteData {
}
