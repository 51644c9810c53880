package unnamed;

/**
 * Finds the automation binding of a lane model.
 */
public interface BindingLookup {

    AutomationBinding findBinding(AutomationLaneModel lane);
}
