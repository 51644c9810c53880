package unnamed;

/**
 * A parameter that can be selected.
 */
public interface SelectableParameter {
}
