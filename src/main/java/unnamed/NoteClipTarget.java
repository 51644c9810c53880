package unnamed;

public interface NoteClipTarget {
}
