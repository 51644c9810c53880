package unnamed;

/**
 * TODO
 */
public class CursorShapes {
}
