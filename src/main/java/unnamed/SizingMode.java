package unnamed;

/**
 * How a panel's content is sized, or clipped, against the panel: not at all, or to fill it.
 */
public enum SizingMode {
   NONE,
   FILL
}
