package unnamed;

/**
 * A pointer gesture as it ends: where the pointer is and the modifier keys held.
 */
public interface Gesture
{
  double getX();

  ModifierKeys getModifiers();
}
