package unnamed;

public class NoteValueMapping {
}
