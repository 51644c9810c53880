package unnamed;

/**
 * A WAV resource that an object is stored with. It adds no members of its own.
 */
public interface Wav {
}
