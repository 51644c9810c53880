package unnamed;

/** Marker for the user interface page contract kind; the code names it only as a type. */
public interface UserInterfacePageContract
{

  // The accessors AbstractUserInterfacePreferences answers: itself, or the object it stands for, at each level of its chain.
  Device2 asDevice2();

  Clip2 asClip2();
}
