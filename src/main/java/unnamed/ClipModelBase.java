package unnamed;

/** Marker for the clip model base kind; the code names it only as a type. */
public interface ClipModelBase
{
}
