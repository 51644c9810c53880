package unnamed;

/** Marker for the controller page kind; the code names it only as a type. */
public interface ControllerPage
{
}
