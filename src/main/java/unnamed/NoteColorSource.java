package unnamed;

/**
 * Where the colour mode of a container's notes is read from, typed as the renderers read it.
 */
public interface NoteColorSource {

    /** The note colour mode now in force. */
    NoteColorMode getValue();
}
