package unnamed;

/**
 * The settings of a device's remote control pages: which page is selected.
 */
public interface DeviceSettings {
  /** The selected page, which can be observed and changed. */
  interface PageSelection {
    Object observable();

    void select(RemoteControlPage page);
  }

  PageSelection selectedPage();
}
