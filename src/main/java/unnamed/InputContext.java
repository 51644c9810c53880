package unnamed;

/**
 * The input that a move is made with, as position listeners and insertion lookups are handed it.
 * It declares no members.
 */
public interface InputContext {
}
