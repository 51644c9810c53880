package unnamed;

/**
 * A routing source that carries notes.
 */
public interface MidiSource
{
}
