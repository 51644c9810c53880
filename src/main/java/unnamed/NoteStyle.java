package unnamed;

public class NoteStyle {
}
