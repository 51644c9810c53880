package unnamed;

/**
 * The settings of a device's remote control pages: which page is selected.
 */
public interface DeviceSettings {
  /** The selected page, which can be observed and changed. */
  interface PageSelection {
    Listenable observable();

    void select(RemoteControlPage page);
  }

  PageSelection selectedPage();

  /** Whether the device's modulators are shown. */
  com.drarovan.ramona.core.ModulatorState getModulatorState();

  /** Whether the device's main panel is shown, as a switch. */
  BooleanSetting2 isMainPanelVisible();

  /** Whether the device's remote controls are shown, as a switch. */
  BooleanSetting2 isRemoteControlsVisible();
}
