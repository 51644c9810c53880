package unnamed;

/**
 * Binds an automation lane to the value it automates.
 */
public interface AutomationBinding {

    Object getValueSource();
}
