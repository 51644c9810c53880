package unnamed;

/**
 * An item of a selection, such as a slot of a track, that selection actions add and move.
 */
public interface ValueResolver extends GridEvent {
}
