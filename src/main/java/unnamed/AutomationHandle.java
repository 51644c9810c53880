package unnamed;

/**
 * The handle of automation created by a paste, used to select it afterwards.
 */
public interface AutomationHandle {
}
