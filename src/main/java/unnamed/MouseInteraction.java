package unnamed;

/**
 * An interaction a mouse press starts on a widget.
 */
public interface MouseInteraction {
}
