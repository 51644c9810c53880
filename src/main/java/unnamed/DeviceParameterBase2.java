package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.DocumentState;

/**
 * Base of the controls of a device parameter: a level parameter with its value, the device it
 * is attached to, an enabling value source and a naming source, and the state saved with the
 * document.
 */
public abstract class DeviceParameterBase2 extends Component {
  protected LevelParameter levelControl;
  protected ValueSource3 primarySource;
  protected NameSource secondarySource;
  private Group device;
  private double value;
  private boolean active;
  private String label;
  private boolean defaultsBound;

  protected DeviceParameterBase2() {
  }

  /** Takes the level parameter and its starting value. */
  protected void attach(LevelParameter parameter, double value) {
    this.levelControl = parameter;
    this.value = value;
  }

  protected void bindDefaults() {
    defaultsBound = true;
  }

  protected void initDefaults() {
    if (!defaultsBound) bindDefaults();
  }

  public boolean isValid() {
    return levelControl != null && defaultsBound;
  }

  public void attachDevice(Group device) {
    this.device = device;
  }

  public void replaceDevice(Group replacement) {
    this.device = replacement;
  }

  /** The device the control is attached to (a device with the target it acts on), or null. */
  public com.drarovan.flt.document.core.master.device.AbstractDevice2 getBase() {
    return device instanceof com.drarovan.flt.document.core.master.device.AbstractDevice2
        ? (com.drarovan.flt.document.core.master.device.AbstractDevice2) device : null;
  }

  public LevelParameter getLevelParameter() {
    return levelControl;
  }

  public void load(DocumentState state) throws InvalidDocumentException {
  }

  public void restoreState(StateNode message, RestoreContext context) throws InvalidDocumentException {
  }

  protected void readState(StateNode message, RestoreContext context) throws InvalidDocumentException {
  }

  public void unbindListeners() {
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    if (active != this.active) {
      this.active = active;
      onActiveChanged(active);
    }
  }

  protected void onActiveChanged(boolean active) {
    repaint();
  }

  public double getValue() {
    return value;
  }

  public void setValue(double value) {
    this.value = value;
    repaint();
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
    repaint();
  }

  protected ValueSource3 getPrimarySource() {
    return primarySource;
  }

  protected void setPrimarySource(ValueSource3 source) {
    this.primarySource = source;
  }

  protected NameSource getSecondarySource() {
    return secondarySource;
  }

  protected void setSecondarySource(NameSource source) {
    this.secondarySource = source;
  }
}
