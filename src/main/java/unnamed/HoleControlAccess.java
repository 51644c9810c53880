package unnamed;

/**
 * The accessors that AbstractHoleControl answers besides listening to device windows.
 */
public interface HoleControlAccess extends DeviceWindowListener {

  // The accessors AbstractHoleControl answers: itself, or the object it stands for, at each level of its chain.
  Component findComponentAt(MouseButton button, double x, double y, InputModifiers modifiers);

  void detach();

  Object getContext();
}
