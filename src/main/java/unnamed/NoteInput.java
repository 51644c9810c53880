package unnamed;

public class NoteInput {
}
