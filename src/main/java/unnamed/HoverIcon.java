package unnamed;

/**
 * An icon of the theme that is shown while the pointer is over its control.
 */
public interface HoverIcon {
}
