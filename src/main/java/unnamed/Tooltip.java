package unnamed;

/**
 * A tooltip given to a control, shown as one of its decorations.
 */
public interface Tooltip extends Decoration {
}
