package unnamed;

/**
 * The scope a condition of the device filter language is evaluated in.
 */
public interface ConditionScope {
}
