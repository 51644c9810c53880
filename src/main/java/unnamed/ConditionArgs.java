package unnamed;

/**
 * The arguments of the expression a condition of the device filter language is part of.
 */
public interface ConditionArgs {
}
