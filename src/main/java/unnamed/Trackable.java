package unnamed;

/** Marker for the trackable kind; the code names it only as a type. */
public interface Trackable
{
}
