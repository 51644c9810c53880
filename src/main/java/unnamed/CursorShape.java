package unnamed;

/**
 * TODO
 */
public interface CursorShape {
}
