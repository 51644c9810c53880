/*
 * Singleton property set for the multisample zone widget, of kind atom and hidden from the
 * browser. Its properties panel and its editor are each a new MultisampleZoneComponent.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class MultisampleZoneProperties extends PropertySetBase {
  private MultisampleZoneProperties() {
    super("multisample_zone_properties_widget", 3314);
  }

  static {
    // This static block runs before the field initializer further down, and both leave properties
    // null until first use.
    INSTANCE = new MultisampleZoneProperties();
    properties = null;
  }

  @Override
  public void registerDefaults() {
    this.addDefaults(PropertySetBase.DEFAULT_GROUP);
  }

  @Override
  protected void addDefaults(List group) {
    super.addDefaults(group);
  }

  @Override
  public void initialize() {
    super.initialize();
  }

  @Override
  public Class getComponentClass() {
    return MultisampleZoneComponent.class;
  }

  protected MultisampleZoneComponent createComponent() {
    return new MultisampleZoneComponent();
  }

  @Override
  public boolean isVisibleInBrowser() {
    return false;
  }

  @Override
  public String getKind() {
    return "atom";
  }

  @Override
  public Parameter3 getProperties() {
    // The parameter is built on the first call and kept in the static field. Later calls return
    // that same parameter with its not_engine attribute already set.
    if (properties == null) {
      properties = new BasicParameter("selection_properties", 9214, INSTANCE, "float_core.multisample_zone_properties", "selection_properties", false, 257);
      properties.setAttribute("not_engine", Boolean.TRUE);
    }

    assert Assertions2.isCodeGenEnabled(properties != null);

    return properties;
  }

  @Override
  protected WidgetCore createPropertiesPanel() {
    return this.createComponent();
  }

  @Override
  protected Group createEditor() {
    return this.createComponent();
  }

  public static final MultisampleZoneProperties INSTANCE;

  private static Parameter3 properties = null;
}
