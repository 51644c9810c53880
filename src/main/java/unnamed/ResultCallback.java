package unnamed;

/**
 * Callback of the operations that hand back a result object, such as the created tracks or
 * modules.
 */
public interface ResultCallback extends Callback2 {
}
