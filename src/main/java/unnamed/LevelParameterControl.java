/*
 * Wraps a percent LevelParameter as a device parameter control and keeps its enabled flag and
 * label in step with two optional sources through listeners. The primaryBound and secondaryBound
 * flags record whether each listener is attached, so bindListeners, unbindListeners and the source
 * setters add each listener once and remove only what was added. Being active widens the level
 * range from 0..1 to -1..1, and going inactive clamps negative values to 0. create runs initialize
 * before initDefaults.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.DocumentState;

public class LevelParameterControl extends DeviceParameterBase2 {

  /**
   * True only while enabledListener is registered on the primary source; the listener asserts it.
   */
  private boolean primaryBound = false;
  private boolean secondaryBound = false;
  private EventListener enabledListener = (ValueChangeListener) event -> {
    assert Asserts.check(primaryBound);
    // The first element of the event pair must be a non-null Boolean, or the cast or unboxing
    // throws.
    setEnabled(((Boolean)((ValuePair3)event).getFirst()).booleanValue());
  };
  private EventListener labelListener = (ValueChangeListener) event -> {
    assert Asserts.check(secondaryBound);
    setLabel((String)((ValuePair3)event).getFirst());
  };

  public static LevelParameterControl create() {
    LevelParameterControl tmp = new LevelParameterControl();
    // initialize attaches the level control and binds listeners before initDefaults runs; the
    // isValid check runs only with assertions enabled.
    tmp.initialize();
    tmp.initDefaults();
    assert Asserts.check(tmp.isValid());
    return tmp;
  }

  protected LevelParameterControl() {
  }

  protected final void initialize() {
    // Attach comes first so the control exists before listeners push enabled state and label into
    // it.
    super.attach(this.createLevelControl(), 0.0);
    this.bindDefaults();
    this.bindListeners();
  }

  @Override
  public void attachDevice(Group device) {
    super.attachDevice(device);
    // A fresh level control is built on each device attach, so its lower bound reflects isActive
    // at that moment, and it is bound to the base's target with this object as owner.
    this.levelControl = this.createLevelControl();
    this.levelControl.bind(this.getBase().getTarget(), this);
  }

  @Override
  public void replaceDevice(Group replacement) {
    super.replaceDevice(replacement);
    // Sources already bound are skipped by their flags, so only newly available sources gain
    // listeners.
    this.bindListeners();
  }

  @Override
  public void load(DocumentState documentState) throws InvalidDocumentException {
    // Requires that no level control exists yet. The control must be built and owned by this
    // object before super.load reads the document.
    assert Asserts.check(levelControl == null);
    this.bindListeners();
    this.levelControl = this.createLevelControl();
    this.levelControl.bind(this.getBase().getTarget(), this);
    assert Asserts.check(levelControl != null);
    assert Asserts.check(levelControl.getOwner() == this);
    super.load(documentState);
  }

  private void bindListeners() {
    ValueSource3 primarySource = this.getPrimarySource();
    // Binds only an existing, unbound source, then pushes its current holder so the state matches
    // before any change event arrives.
    if(primarySource != null && !primaryBound) {
      primarySource.addListener(enabledListener);
      setEnabled(primarySource.getValueHolder());
      primaryBound = true;
    }

    NameSource secondarySource = this.getSecondarySource();
    if(secondarySource != null && !secondaryBound) {
      secondarySource.addListener(labelListener);
      setLabel(secondarySource.getNameHolder());
      secondaryBound = true;
    }

  }

  @Override
  public void unbindListeners() {
    if(primaryBound) {
      // getPrimarySource must still return the source the listener was added to.
      this.getPrimarySource().removeListener(enabledListener);
      primaryBound = false;
    }

    if(secondaryBound) {
      this.getSecondarySource().removeListener(labelListener);
      secondaryBound = false;
    }

    super.unbindListeners();
  }

  @Override
  protected void onActiveChanged(boolean active) {
    super.onActiveChanged(active);
    LevelParameter levelParameter = this.getLevelParameter();
    if(levelParameter != null) {
      // Active gives a range of -1..1 and inactive gives 0..1.
      levelParameter.setMin(this.isActive()?- 1.0D:0.0D);
    }

    // After the range shrinks, a value of -0.5 becomes 0.0, while 0.3 is left as is.
    if(!this.isActive() && this.getValue() < 0.0D) {
      this.setValue(0.0D);
    }

  }

  protected LevelParameter createLevelControl() {
    // The lower bound follows isActive at creation: -1.0 when active, else 0.0.
    LevelParameter parameter = LevelParameter.create(this.isActive()?- 1.0D:0.0D, 1.0D, 0.0D);
    parameter.setUnit(NumericUnit.PERCENT);
    return parameter;
  }

  @Override
  protected void setPrimarySource(ValueSource3 newSource) {
    // Detaches from the old source before super swaps it, so the old source no longer drives this
    // control. The new source's current value is pushed before its listener is added, and a null
    // source leaves the flag false.
    if(this.primarySource != null && primaryBound) {
      this.primarySource.removeListener(enabledListener);
      primaryBound = false;
    }

    super.setPrimarySource(newSource);
    if(newSource != null) {
      setEnabled(newSource.getValueHolder());
      newSource.addListener(enabledListener);
      primaryBound = true;
    }

  }

  @Override
  protected void setSecondarySource(NameSource newSource) {
    // Same swap order as the primary source, for the label.
    if(this.secondarySource != null && secondaryBound) {
      this.secondarySource.removeListener(labelListener);
      secondaryBound = false;
    }

    super.setSecondarySource(newSource);
    if(newSource != null) {
      setLabel(newSource.getNameHolder());
      newSource.addListener(labelListener);
      secondaryBound = true;
    }

  }

  @Override
  public void restoreState(StateNode message, RestoreContext context) throws InvalidDocumentException {
    // Both base steps run on the same message, readState first.
    super.readState(message, context);
    super.restoreState(message, context);
  }

}
