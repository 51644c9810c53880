package unnamed;

/**
 * A parameter that a controller driver definition declares, which a settings profile binds a slot
 * to.
 */
public interface DriverParameter {

    String getName();
}
