package unnamed;

/** Marker for the invariant object model kind; the code names it only as a type. */
public interface InvariantObjectModel
{
}
