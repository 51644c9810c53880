package unnamed;

/**
 * A style a control painter draws with, such as a borderless hover style.
 */
public interface PainterStyle {
}
