package unnamed;

public interface NoteSequenceWidgetOwner {
}
