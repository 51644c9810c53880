package unnamed;

/** Marker for the user interface page contract kind; the code names it only as a type. */
public interface UserInterfacePageContract
{
}
