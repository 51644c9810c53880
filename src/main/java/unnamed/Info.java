package unnamed;

/** Information about a kind of object, such as the type info of a setting. */
public interface Info
{
}
