package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * What a tracked pointer gesture goes to: the component it is delivered to, where the pointer
 * last was, and the snapshots of the gesture.
 */
public interface GestureTarget extends GestureCapture {
  Component getDelegate();

  /** The gesture is attached to the component it is delivered to. */
  @Override
  default Component getOwner() {
    return getDelegate();
  }

  DoublePoint getLastPoint();

  void dispatch(GestureSnapshot snapshot);

  /** Hides any feedback the target shows for the gesture. */
  void hide();

  /** Called when the gesture starts going to this target. */
  void begin();

  void end();
}
