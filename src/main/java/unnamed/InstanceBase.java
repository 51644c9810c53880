package unnamed;

/**
 * A handle on a plug-in opened by a plug-in scanner.
 */
public interface InstanceBase {
}
