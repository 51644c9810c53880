/*
 * Exclusive grab of control-surface input. activate routes both the event stream channel and
 * control-surface script input to this grab's forwarder and records the grab as current;
 * deactivate clears both and the current grab. Every call must come on the event thread, and
 * activate and deactivate must alternate, as the assertions check. Subclasses receive the input
 * through handleEvent.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

public abstract class ControlSurfaceGrab {
  public static ControlSurfaceGrab getCurrent() {
    assert Assertions3.check(StudioApplication.getInstance().isEventThread());

    return current;
  }

  public void activate() {
    assert Assertions3.check(StudioApplication.getInstance().isEventThread());

    assert Assertions3.check(!this.grabbed);

    EventStreamChannel.setListener(hostBinding);
    ControlSurfaceObject.setControlSurfaceScriptInputGrabber(hostBinding);

    current = this;
    this.grabbed = true;
  }

  public void deactivate() {
    assert Assertions3.check(StudioApplication.getInstance().isEventThread());

    assert Assertions3.check(this.grabbed);

    EventStreamChannel.setListener((FilterCallback) null);
    ControlSurfaceObject.setControlSurfaceScriptInputGrabber(null);

    current = null;
    this.grabbed = false;
  }

  public abstract void handleEvent(SurfaceInputEvent event);

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  public static ControlSurfaceGrab current;
  private final GrabInputForwarder hostBinding = new GrabInputForwarder(this);
  private boolean grabbed;
  boolean ready;
  GrabController controller;
  EventStreamChannel registry;
  GrabTimer timer;
}
