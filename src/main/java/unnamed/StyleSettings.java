package unnamed;

/**
 * The style settings of a widget.
 */
public interface StyleSettings {
}
