package unnamed;

/**
 * Adds no members of its own; it only extends ControllerExtension.
 */
public interface Extension08 extends ControllerExtension
{
}
