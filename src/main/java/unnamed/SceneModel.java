package unnamed;

/** Marker for the scene model kind; the code names it only as a type. */
public interface SceneModel
{
}
