package unnamed;

/** Marker for the singleton bridge api kind; the code names it only as a type. */
public interface SingletonBridgeApi
{
}
