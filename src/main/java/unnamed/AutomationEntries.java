package unnamed;

/**
 * TODO
 */
public class AutomationEntries {
}
