package unnamed;

public class NoteModel {
}
