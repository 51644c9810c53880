package unnamed;

/**
 * What holds the automation slot of a parameter.
 */
public interface AutomationHost extends ModulationSlot {
}
