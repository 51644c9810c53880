package unnamed;

/**
 * The shape a button is drawn with: raised, or flat with no frame.
 */
public enum ButtonShape implements LayoutHint {
    RAISED,
    FLAT
}
