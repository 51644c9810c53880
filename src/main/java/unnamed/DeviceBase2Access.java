package unnamed;

/**
 * The accessors that AbstractDeviceBase2 answers besides being panel content: itself, or the
 * object it stands for, at each level of its chain.
 */
public interface DeviceBase2Access extends PanelContent {

  // The accessors AbstractDeviceBase2 answers: itself, or the object it stands for, at each level of its chain.
  BaseItem getItemType();

  PanelBase copyAsPanel();

  DisplayAxesPanelWidget getDeviceType();

  DisplayAxesPanelWidget getPeerType();

  DisplayAxesPanelWidget getTimingType();

  EditorDelegate copyAsDelegate();
}
