package unnamed;

/**
 * The controller of the clip slots that a view controller is attached to.
 */
public interface ClipController
{
}
