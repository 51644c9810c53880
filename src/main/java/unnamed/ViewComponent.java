package unnamed;

/**
 * The view half of a device or knob view adapter.
 */
public interface ViewComponent
{
}
