package unnamed;

import com.drarovan.ramona.core.Atom;
import com.drarovan.ramona.core.Group;

/**
 * A model object that can be switched on and off, such as a device or channel; bulk toggles go
 * through its channel track binding.
 */
public abstract class Toggleable2 extends Group implements Atom {

  public abstract boolean isEnabled();

  abstract void setEnabled(boolean enabled);

  /** Whether the object currently takes part in processing. */
  public boolean isActive() {
    return isEnabled();
  }

  /** True while this object may be changed here: not disposed and on its owner thread. */
  public boolean isEditable() {
    return isAccessible();
  }

  /** While its ancestors hear a change, the object takes no new listeners. */
  public boolean isFrozen() {
    return isNotifying();
  }

  public boolean isToggleable() {
    return true;
  }

  public boolean allowsToggle() {
    return isToggleable();
  }

  /** The binding that toggles this object together with others of its channel. */
  public ChannelTrackBase getChannelTrack() {
    return findAncestor(ChannelTrackBase.class);
  }

  public <T> T getAdapter(Class<T> type) {
    return lookup(type);
  }

  public Project getProject() {
    return getProject(Project.class);
  }
}
