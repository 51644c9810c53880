package unnamed;

/**
 * Stands for the driver a host reports a misuse or a crash of.
 */
public interface DriverHandle {
}
