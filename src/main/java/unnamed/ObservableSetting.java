package unnamed;

/** Marker for the observable setting kind; the code names it only as a type. */
public interface ObservableSetting
{
}
