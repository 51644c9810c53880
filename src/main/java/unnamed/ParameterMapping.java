package unnamed;

/**
 * How a lane maps parameter values to the grid they snap to.
 */
public interface ParameterMapping extends GridSettings {
}
