package unnamed;

/**
 * An open editor of a note target; it can be refreshed after its bindings change.
 */
public interface EditorSession
{
  MidiNoteTarget getTarget();

  void refresh();
}
