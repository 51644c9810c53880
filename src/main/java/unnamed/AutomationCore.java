package unnamed;

/**
 * The core of an automated object. It adds no members of its own.
 */
public interface AutomationCore {
}
