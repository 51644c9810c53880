package unnamed;

/** Marker for the model access kind; the code names it only as a type. */
public interface ModelAccess
{
}
