/*
 * Describes a widget kind whose instances are DeviceWindowView objects and routes property reads,
 * writes and listener registration to them by numeric property id. A single shared INSTANCE is
 * built in the static block at the end. Each create method returns a fresh DeviceWindowView
 * through createWindowModel, and each overload taking a base owner type casts it to
 * DeviceWindowView before calling the typed methods. Only id 9684, the can_be_docked boolean, can
 * be set here; the other listed ids can be read and observed, and any unmatched id goes to the
 * superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.PropertyOwner;
import java.util.List;

public class UndockedDialogWindowWidget extends PeerLayout {

  /**
   * The only instance, since the constructor is private; it is assigned by the static block at the
   * end of the class.
   */
  public static final UndockedDialogWindowWidget INSTANCE;

  private UndockedDialogWindowWidget() {
    super("undocked_dialog_window_widget", 3292);
  }

  @Override
  public void reset() {
    this.dispatchReset(WidgetBase.NONE);
  }

  @Override
  protected void collectProperties(List properties) {
    // The parent's properties are collected first, and can_be_docked is appended after them.
    super.collectProperties(properties);
    this.addProperty(this.getCanBeDockedProperty(), properties);
  }

  @Override
  public void onInit() {
    super.onInit();
  }

  @Override
  public Class getWindowClass() {
    // Must match the type that createWindowModel returns, because every owner overload casts to
    // DeviceWindowView.
    return DeviceWindowView.class;
  }

  protected DeviceWindowView createWindowModel() {
    // The single factory behind createEntry, createOwner, createHostView, createHost, createBox,
    // createStyle and createGroup, so each of those yields a new DeviceWindowView.
    return new DeviceWindowView();
  }

  @Override
  public String getCategory() {
    return "core";
  }

  /**
   * Static, so one property object serves the whole class; it stays null until it is first
   * requested.
   */
  private static BooleanPropertyType canBeDocked;
  public BooleanPropertyType getCanBeDockedProperty() {
    // Built lazily with INSTANCE as its owner, so the first call has to come after the static
    // block has assigned INSTANCE, or the owner passed here is null.
    if (canBeDocked == null) {
      canBeDocked = new BooleanPropertyType("can_be_docked", 9684, INSTANCE,
          false, 396);
    }
    assert Debug.check(canBeDocked != null);

    return canBeDocked;
  }

  protected void setBooleanInternal(DeviceWindowView view, int id,
      boolean value) {
    // Each typed accessor rejects a null view or an id of 0 by assertion.
    assert Debug.check(view != null);
    assert Debug.check(id != 0);

    // Writes the dockable field directly, whereas setBoolean goes through setDockable; ids other
    // than 9684 go to the superclass.
    switch(id) {
      case 9684:
        view.dockable = value;
        return;
      default:
        super.setBooleanInternal(view, id, value);
    }
  }

  public boolean getBoolean(DeviceWindowView view, int id) {
    assert Debug.check(view != null);
    assert Debug.check(id != 0);

    // The listed ids are read through the view's numbered getters and 9684 through isDockable, and
    // an unlisted id goes to the superclass; adding a property therefore means adding a case here
    // and in both listener switches.
    switch(id) {
      case 7600:
        return view.getProperty7600();
      case 7601:
        return view.getProperty7601();
      case 7602:
        return view.getProperty7602();
      case 7624:
        return view.getProperty7624();
      case 7643:
        return view.getProperty7643();
      case 7647:
        return view.getProperty7647();
      case 7649:
        return view.getProperty7649();
      case 7650:
        return view.getProperty7650();
      case 7697:
        return view.getProperty7697();
      case 7698:
        return view.getProperty7698();
      case 7701:
        return view.getProperty7701();
      case 7702:
        return view.getProperty7702();
      case 7703:
        return view.getProperty7703();
      case 7704:
        return view.getProperty7704();
      case 7705:
        return view.getProperty7705();
      case 7721:
        return view.getProperty7721();
      case 9684:
        return view.isDockable();
      default:
        return super.getBoolean(view, id);
    }
  }

  public void setBoolean(DeviceWindowView view, int id, boolean value) {
    assert Debug.check(view != null);
    assert Debug.check(id != 0);

    // Only 9684 is writable at this level; the other ids that getBoolean reads fall through to the
    // superclass here.
    switch(id) {
      case 9684:
        view.setDockable(value);
        return;
      default:
        super.setBoolean(view, id, value);
    }
  }

  public void setListener(DeviceWindowView view, int id,
      EventListener listener) {
    assert Debug.check(view != null);
    assert Debug.check(id != 0);

    // Covers the same ids as getBoolean and addListener, each passed to the view's matching
    // set-listener method.
    switch(id) {
      case 7600:
        view.setProperty7600Listener(listener);
        return;
      case 7601:
        view.setProperty7601Listener(listener);
        return;
      case 7602:
        view.setProperty7602Listener(listener);
        return;
      case 7624:
        view.setProperty7624Listener(listener);
        return;
      case 7643:
        view.setProperty7643Listener(listener);
        return;
      case 7647:
        view.setProperty7647Listener(listener);
        return;
      case 7649:
        view.setProperty7649Listener(listener);
        return;
      case 7650:
        view.setProperty7650Listener(listener);
        return;
      case 7697:
        view.setProperty7697Listener(listener);
        return;
      case 7698:
        view.setProperty7698Listener(listener);
        return;
      case 7701:
        view.setProperty7701Listener(listener);
        return;
      case 7702:
        view.setProperty7702Listener(listener);
        return;
      case 7703:
        view.setProperty7703Listener(listener);
        return;
      case 7704:
        view.setProperty7704Listener(listener);
        return;
      case 7705:
        view.setProperty7705Listener(listener);
        return;
      case 7721:
        view.setProperty7721Listener(listener);
        return;
      case 9684:
        view.setDockableListener(listener);
        return;
      default:
        super.setListener(view, id, listener);
    }
  }

  public void addListener(DeviceWindowView view, int id,
      EventListener listener) {
    assert Debug.check(view != null);
    assert Debug.check(id != 0);

    // Covers the same ids as setListener, calling the view's add-listener methods instead of its
    // set methods.
    switch(id) {
      case 7600:
        view.addProperty7600Listener(listener);
        return;
      case 7601:
        view.addProperty7601Listener(listener);
        return;
      case 7602:
        view.addProperty7602Listener(listener);
        return;
      case 7624:
        view.addProperty7624Listener(listener);
        return;
      case 7643:
        view.addProperty7643Listener(listener);
        return;
      case 7647:
        view.addProperty7647Listener(listener);
        return;
      case 7649:
        view.addProperty7649Listener(listener);
        return;
      case 7650:
        view.addProperty7650Listener(listener);
        return;
      case 7697:
        view.addProperty7697Listener(listener);
        return;
      case 7698:
        view.addProperty7698Listener(listener);
        return;
      case 7701:
        view.addProperty7701Listener(listener);
        return;
      case 7702:
        view.addProperty7702Listener(listener);
        return;
      case 7703:
        view.addProperty7703Listener(listener);
        return;
      case 7704:
        view.addProperty7704Listener(listener);
        return;
      case 7705:
        view.addProperty7705Listener(listener);
        return;
      case 7721:
        view.addProperty7721Listener(listener);
        return;
      case 9684:
        view.addDockableListener(listener);
        return;
      default:
        super.addListener(view, id, listener);
    }
  }

  @Override
  protected WidgetEntry createEntry() {
    return this.createWindowModel();
  }

  @Override
  public void setListener(PropertyOwner owner, int id, EventListener listener) {
    // Each base-type overload casts the owner to DeviceWindowView, so the owner must be one, as
    // the factories here produce; any other owner throws ClassCastException.
    this.setListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void addListener(PropertyOwner owner, int id, EventListener listener) {
    this.addListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setBoolean(PropertyOwner owner, int id, boolean value) {
    this.setBoolean((DeviceWindowView)owner, id, value);
  }

  @Override
  public boolean getBoolean(PropertyOwner owner, int id) {
    return this.getBoolean((DeviceWindowView)owner, id);
  }

  @Override
  protected void setBooleanInternal(PropertyOwner owner, int id, boolean value) {
    this.setBooleanInternal((DeviceWindowView)owner, id, value);
  }

  @Override
  protected PropertyOwner createOwner() {
    return this.createWindowModel();
  }

  @Override
  public void setListener(View owner, int id, EventListener listener) {
    // The View, HostObject, PaddedBox, EditorStyle, Component and Context2 groups repeat the same
    // cast-and-delegate pattern for each accessor.
    this.setListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void addListener(View owner, int id, EventListener listener) {
    this.addListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setBoolean(View owner, int id, boolean value) {
    this.setBoolean((DeviceWindowView)owner, id, value);
  }

  @Override
  public boolean getBoolean(View owner, int id) {
    return this.getBoolean((DeviceWindowView)owner, id);
  }

  @Override
  protected void setBooleanInternal(View owner, int id, boolean value) {
    this.setBooleanInternal((DeviceWindowView)owner, id, value);
  }

  @Override
  protected HostView createHostView() {
    return this.createWindowModel();
  }

  @Override
  public void setListener(HostObject owner, int id, EventListener listener) {
    this.setListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void addListener(HostObject owner, int id, EventListener listener) {
    this.addListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setBoolean(HostObject owner, int id, boolean value) {
    this.setBoolean((DeviceWindowView)owner, id, value);
  }

  @Override
  public boolean getBoolean(HostObject owner, int id) {
    return this.getBoolean((DeviceWindowView)owner, id);
  }

  @Override
  protected void setBooleanInternal(HostObject owner, int id, boolean value) {
    this.setBooleanInternal((DeviceWindowView)owner, id, value);
  }

  @Override
  protected HostObject createHost() {
    return this.createWindowModel();
  }

  @Override
  public void addListener(PaddedBox owner, int id, EventListener listener) {
    this.addListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setListener(PaddedBox owner, int id, EventListener listener) {
    this.setListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setBoolean(PaddedBox owner, int id, boolean value) {
    this.setBoolean((DeviceWindowView)owner, id, value);
  }

  @Override
  public boolean getBoolean(PaddedBox owner, int id) {
    return this.getBoolean((DeviceWindowView)owner, id);
  }

  @Override
  protected void setBooleanInternal(PaddedBox owner, int id, boolean value) {
    this.setBooleanInternal((DeviceWindowView)owner, id, value);
  }

  @Override
  protected PaddedBox createBox() {
    return this.createWindowModel();
  }

  @Override
  public void addListener(EditorStyle owner, int id, EventListener listener) {
    this.addListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setListener(EditorStyle owner, int id, EventListener listener) {
    this.setListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setBoolean(EditorStyle owner, int id, boolean value) {
    this.setBoolean((DeviceWindowView)owner, id, value);
  }

  @Override
  public boolean getBoolean(EditorStyle owner, int id) {
    return this.getBoolean((DeviceWindowView)owner, id);
  }

  @Override
  protected void setBooleanInternal(EditorStyle owner, int id, boolean value) {
    this.setBooleanInternal((DeviceWindowView)owner, id, value);
  }

  @Override
  protected EditorStyle createStyle() {
    return this.createWindowModel();
  }

  @Override
  public void addListener(Component owner, int id, EventListener listener) {
    this.addListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setListener(Component owner, int id, EventListener listener) {
    this.setListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setBoolean(Component owner, int id, boolean value) {
    this.setBoolean((DeviceWindowView)owner, id, value);
  }

  @Override
  public boolean getBoolean(Component owner, int id) {
    return this.getBoolean((DeviceWindowView)owner, id);
  }

  @Override
  protected void setBooleanInternal(Component owner, int id, boolean value) {
    this.setBooleanInternal((DeviceWindowView)owner, id, value);
  }

  @Override
  public void addListener(Context2 owner, int id, EventListener listener) {
    this.addListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setListener(Context2 owner, int id, EventListener listener) {
    this.setListener((DeviceWindowView)owner, id, listener);
  }

  @Override
  public void setBoolean(Context2 owner, int id, boolean value) {
    this.setBoolean((DeviceWindowView)owner, id, value);
  }

  @Override
  protected void setBooleanInternal(Context2 owner, int id, boolean value) {
    this.setBooleanInternal((DeviceWindowView)owner, id, value);
  }

  @Override
  public boolean getBoolean(Context2 owner, int id) {
    return this.getBoolean((DeviceWindowView)owner, id);
  }

  @Override
  protected Group createGroup() {
    return this.createWindowModel();
  }

  static {
    // Runs after the static field declarations above; canBeDocked has no initializer, so it stays
    // null until getCanBeDockedProperty is first called.
    INSTANCE = new UndockedDialogWindowWidget();
  }
}
