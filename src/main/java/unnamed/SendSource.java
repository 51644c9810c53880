package unnamed;

/** Marker for the send source kind; the code names it only as a type. */
public interface SendSource
{
}
