package unnamed;

/**
 * TODO
 */
public abstract class AutomationParameter {
}
