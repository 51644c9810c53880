package unnamed;

/**
 * A page of remote controls of a device: its name, and whether it comes from a preset.
 */
public interface RemoteControlPage {
  /** The page's name, as a value that can be observed. */
  ValueCell nameProperty();

  String getName();

  void setName(String name);

  /** The page list the page belongs to. */
  Object getOwner();

  boolean isPresetPage();

  /** The parameters the page's controls are mapped to, in order. */
  java.util.List getParameters();
}
