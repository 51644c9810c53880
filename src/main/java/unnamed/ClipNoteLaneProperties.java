/*
 * Singleton properties type registered as clip_note_lane_properties. Its defaults add a not_engine
 * flag set to true after the inherited ones.
 */
package unnamed;

import java.util.List;

public class ClipNoteLaneProperties extends ComponentProperties {
  private ClipNoteLaneProperties() {
    super("clip_note_lane_properties", 1775);
  }

  static {
    // Created once when the class loads. The private constructor stops other code from making
    // more, while the protected one serves subclasses.
    INSTANCE = new ClipNoteLaneProperties();
  }

  @Override
  public void registerDefaults() {
    this.addDefaults(DEFAULT_GROUP);
  }

  @Override
  protected void addDefaults(List group) {
    super.addDefaults(group);
    this.set("not_engine", Boolean.TRUE);
  }

  @Override
  public void initialize() {
    super.initialize();
  }

  @Override
  public Class getComponentClass() {
    return AbstractDeviceSettings.class;
  }

  protected ClipNoteLaneProperties(String name, int id) {
    super(name, id);
  }

  @Override
  public String getKind() {
    return "properties";
  }

  public static final ClipNoteLaneProperties INSTANCE;
}
