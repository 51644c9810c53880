package unnamed;

/**
 * An object whose state a view or editor keeps, such as the track handle of an editor.
 */
public interface StateObject {
}
