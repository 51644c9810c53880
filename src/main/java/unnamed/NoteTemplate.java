package unnamed;

/**
 * Where inserted notes go: a channel and a key.
 */
public interface NoteTemplate {

    int getChannel();

    int getKey();
}
