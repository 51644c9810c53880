package unnamed;

/**
 * Base of the listener types of clips, tracks, positions and selections; it declares no members.
 */
public interface BaseListener {
}
