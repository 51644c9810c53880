/*
 * Singleton device type for the exponential_atom component, of kind math, marked curved and hidden
 * from the browser. The shared editor comes from ExponentialAtomComponent.create, while
 * createEditor builds a fresh component on each call.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ExponentialAtomProperties extends DeviceType2 {

  @Override
  public void registerDefaults() {
    this.addDefaults(DEFAULT_GROUP);
  }

  private ExponentialAtomProperties() {
    super("exponential_atom", 357);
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
  public boolean isCurved() {
    return true;
  }

  public ExponentialAtomComponent getComponent() {
    return ExponentialAtomComponent.create();
  }

  @Override
  public Class getComponentClass() {
    return ExponentialAtomComponent.class;
  }

  protected ExponentialAtomComponent createComponent() {
    return new ExponentialAtomComponent();
  }

  @Override
  public boolean isVisibleInBrowser() {
    return false;
  }

  @Override
  public String getKind() {
    return "math";
  }

  @Override
  public Group createSharedEditor() {
    return this.getComponent();
  }

  @Override
  protected Group createEditor() {
    return this.createComponent();
  }

  public static final ExponentialAtomProperties INSTANCE;

  static {
    // Built when the class loads, so INSTANCE is set before any other code can read it.
    INSTANCE = new ExponentialAtomProperties();
  }
}
