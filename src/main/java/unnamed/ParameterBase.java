package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the parameter types and of the parameters themselves. As a type it has a name and an
 * id, registers its settings and cached attributes, creates its items and reads and writes their
 * fields by field id: the generated subclasses handle their own ids and hand every other id up to
 * here, where no field is known. As a parameter it holds a value and is attached to the target
 * whose value it is.
 */
public abstract class ParameterBase extends BaseComponent implements com.drarovan.ramona.core.CoreObject {

  /** The settings registered by every parameter type, in registration order. */
  public static final List SETTINGS = new ArrayList();

  /** The attributes whose values are cached, collected by initCachedAttributes. */
  public static final List cachedAttributes = new ArrayList();

  private String name;
  private int id;
  private BaseObject owner;
  private boolean initialized;
  private double initialValue;
  private LevelParameter range;

  protected double value;
  /** How far below the automation maximum a length is kept. */
  protected double tolerance;
  protected int index;
  protected double scale;
  protected double offset;

  protected ParameterBase() {
  }

  protected ParameterBase(final String name, final int id) {
    this.name = name;
    this.id = id;
  }

  // The type: settings, cached attributes and items.

  public void registerSettings() {
    addSettings(SETTINGS);
  }

  /** Adds this type's settings to the list; the base declares none. */
  protected void addSettings(final List list) {
  }

  protected void addSetting(final Object setting, final List list) {
    if (!list.contains(setting))
      list.add(setting);
  }

  public void initCachedAttributes() {
    collectCachedAttributes(cachedAttributes);
  }

  /** Adds the attributes whose values are cached; the base declares none. */
  protected void collectCachedAttributes(final List list) {
  }

  protected void addCachedAttribute(final Object attribute, final List list) {
    if (!list.contains(attribute))
      list.add(attribute);
  }

  public Class getItemClass() {
    return Group.class;
  }

  /** The class of the objects this type describes. */
  public Class getTargetClass() {
    return getItemClass();
  }

  /** A new item of this type, made from its item class. */
  protected Group createEntry() {
    try {
      return (Group) getItemClass().getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException(name + " cannot create " + getItemClass().getName(), e);
    }
  }

  public boolean isModulatable() {
    return true;
  }

  /** The category the type is listed under; the base type has none. */
  public String getCategory() {
    return null;
  }

  /** The type of the value, for types that have one; the base type has none. */
  public Parameter3 getValueType() {
    return null;
  }

  /** The action that reads the normalized value, for types that have one; the base has none. */
  public ActionSetting getGetNormalizedValue() {
    return null;
  }

  private RuntimeException noField(final int fieldId) {
    return new IllegalArgumentException("No field " + fieldId + " in " + this);
  }

  public void setIntAttribute(final Context2 target, final int id, final int value) {
    throw noField(id);
  }

  public void setIntValue(final Context2 target, final int id, final int value) {
    throw noField(id);
  }

  protected void writeIntField(final Context2 target, final int id, final int value) {
    throw noField(id);
  }

  public int readIntValue(final Context2 target, final int id) {
    throw noField(id);
  }

  public void setIntAttribute(final ModulationTarget target, final int id, final int value) {
    throw noField(id);
  }

  public void setIntValue(final ModulationTarget target, final int id, final int value) {
    throw noField(id);
  }

  protected void writeIntField(final ModulationTarget target, final int id, final int value) {
    throw noField(id);
  }

  public int readIntValue(final ModulationTarget target, final int id) {
    throw noField(id);
  }

  public void setStringAttribute(final Context2 target, final int id, final String value) {
    throw noField(id);
  }

  public void setStringValue(final Context2 target, final int id, final String value) {
    throw noField(id);
  }

  protected void writeStringField(final Context2 target, final int id, final String value) {
    throw noField(id);
  }

  public String readStringValue(final Context2 target, final int id) {
    throw noField(id);
  }

  public void setStringAttribute(final ModulationTarget target, final int id, final String value) {
    throw noField(id);
  }

  public void setStringValue(final ModulationTarget target, final int id, final String value) {
    throw noField(id);
  }

  protected void writeStringField(final ModulationTarget target, final int id, final String value) {
    throw noField(id);
  }

  public String readStringValue(final ModulationTarget target, final int id) {
    throw noField(id);
  }

  public void setStringAttribute(final TargetHandle target, final int id, final String value) {
    throw noField(id);
  }

  public void setStringValue(final TargetHandle target, final int id, final String value) {
    throw noField(id);
  }

  protected void writeStringField(final TargetHandle target, final int id, final String value) {
    throw noField(id);
  }

  public String readStringValue(final TargetHandle target, final int id) {
    throw noField(id);
  }

  public void setBooleanAttribute(final Context2 target, final int id, final boolean value) {
    throw noField(id);
  }

  public void setBooleanValue(final Context2 target, final int id, final boolean value) {
    throw noField(id);
  }

  protected void writeBooleanField(final Context2 target, final int id, final boolean value) {
    throw noField(id);
  }

  public boolean readBooleanValue(final Context2 target, final int id) {
    throw noField(id);
  }

  public void setBooleanAttribute(final ModulationTarget target, final int id, final boolean value) {
    throw noField(id);
  }

  public void setBooleanValue(final ModulationTarget target, final int id, final boolean value) {
    throw noField(id);
  }

  protected void writeBooleanField(final ModulationTarget target, final int id, final boolean value) {
    throw noField(id);
  }

  public boolean readBooleanValue(final ModulationTarget target, final int id) {
    throw noField(id);
  }

  public void setBooleanAttribute(final TargetHandle target, final int id, final boolean value) {
    throw noField(id);
  }

  public void setBooleanValue(final TargetHandle target, final int id, final boolean value) {
    throw noField(id);
  }

  protected void writeBooleanField(final TargetHandle target, final int id, final boolean value) {
    throw noField(id);
  }

  public boolean readBooleanValue(final TargetHandle target, final int id) {
    throw noField(id);
  }

  public void setDoubleAttribute(final Context2 target, final int id, final double value) {
    throw noField(id);
  }

  public void setDoubleValue(final Context2 target, final int id, final double value) {
    throw noField(id);
  }

  protected void writeDoubleField(final Context2 target, final int id, final double value) {
    throw noField(id);
  }

  public double readDoubleValue(final Context2 target, final int id) {
    throw noField(id);
  }

  protected void writeIntField(final Group target, final int id, final int value) {
    throw noField(id);
  }

  public int readIntValue(final Group target, final int id) {
    throw noField(id);
  }

  public void setListenerA(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerB(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerC(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerD(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerE(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerF(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerG(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerH(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerA(final ModulationTarget target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerB(final ModulationTarget target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerC(final ModulationTarget target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerD(final ModulationTarget target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerE(final ModulationTarget target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerF(final ModulationTarget target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerC(final TargetHandle target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerD(final TargetHandle target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerE(final TargetHandle target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void setListenerF(final TargetHandle target, final int id, final EventListener listener) {
    throw noField(id);
  }

  protected void setObjectValue(final Context2 target, final int id, final Object value) {
    throw noField(id);
  }

  protected Object createObject(final Context2 target, final int id, final Object[] arguments) {
    throw noField(id);
  }

  protected void setObjectValue(final ModulationTarget target, final int id, final Object value) {
    throw noField(id);
  }

  protected Object createObject(final ModulationTarget target, final int id, final Object[] arguments) {
    throw noField(id);
  }

  protected void setObjectValue(final TargetHandle target, final int id, final Object value) {
    throw noField(id);
  }

  protected Object createObject(final TargetHandle target, final int id, final Object[] arguments) {
    throw noField(id);
  }

  public Object invokeAction(final Context2 target, final int id, final List arguments) {
    throw noField(id);
  }

  public Object invokeAction(final ModulationTarget target, final int id, final List arguments) {
    throw noField(id);
  }

  public Object invokeAction(final TargetHandle target, final int id, final List arguments) {
    throw noField(id);
  }

  public Object invokeAction(final BaseHandle target, final int id, final List arguments) {
    throw noField(id);
  }

  public void setObject(final BaseItem target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void writeObject(final BaseItem target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void storeString(final BaseItem target, final int id, final String value) {
    throw noField(id);
  }

  public void setString(final BaseItem target, final int id, final String value) {
    throw noField(id);
  }

  public String readString(final BaseItem target, final int id) {
    throw noField(id);
  }

  protected void writeString(final BaseItem target, final int id, final String value) {
    throw noField(id);
  }

  public void setObject(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void writeObject(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void storeString(final Context2 target, final int id, final String value) {
    throw noField(id);
  }

  public void setString(final Context2 target, final int id, final String value) {
    throw noField(id);
  }

  public String readString(final Context2 target, final int id) {
    throw noField(id);
  }

  protected void writeString(final Context2 target, final int id, final String value) {
    throw noField(id);
  }

  public void storeObjectValue(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void storeObject(final Context2 target, final int id, final EventListener listener) {
    throw noField(id);
  }

  public void storeFloat(final Context2 target, final int id, final float value) {
    throw noField(id);
  }

  public void setFloat(final Context2 target, final int id, final float value) {
    throw noField(id);
  }

  protected void writeFloat(final Context2 target, final int id, final float value) {
    throw noField(id);
  }

  public float readFloat(final Context2 target, final int id) {
    throw noField(id);
  }

  // The parameter: value, range, target and life cycle.

  protected final void initBase(final BaseObject owner, final int id) {
    this.owner = owner;
    this.id = id;
  }

  protected void setupDefaults() {
    index = 0;
    scale = 1.0;
    offset = 0.0;
  }

  /** Sets the value it starts from and returns to on reset, without clamping. */
  protected void setInitial(final double value) {
    this.initialValue = value;
    this.value = value;
  }

  public void setValue(final double value) {
    clampValue(value);
  }

  /** Stores the value; subclasses first bring it inside their bounds. */
  protected void clampValue(final double value) {
    this.value = value;
  }

  public void reset() {
    value = initialValue;
  }

  /** Takes the range again from createRange. */
  protected void refresh() {
    range = createRange();
  }

  /** The range of the value; the base has none. */
  protected LevelParameter createRange() {
    return null;
  }

  public LevelParameter getRange() {
    return range;
  }

  protected String getDisplayName() {
    return name;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(final int index) {
    this.index = index;
  }

  public double getScale() {
    return scale;
  }

  public void setScale(final double scale) {
    this.scale = scale;
  }

  public double getOffset() {
    return offset;
  }

  public void setOffset(final double offset) {
    this.offset = offset;
  }

  /** The target this parameter is attached to, or null. */
  public ParameterTarget getTarget() {
    final Object parent = getParent();
    return parent instanceof ParameterTarget ? (ParameterTarget) parent : null;
  }

  public RangeTarget asRangeTarget() {
    final Object target = getTarget();
    return target instanceof RangeTarget ? (RangeTarget) target : null;
  }

  public ValueSource asValueSource() {
    final Object target = getTarget();
    return target instanceof ValueSource ? (ValueSource) target : null;
  }

  protected OwnerReference getOwnerRef() {
    return findAncestor(OwnerReference.class);
  }

  protected void afterCreate() {
    initialized = true;
  }

  protected void finishInit() {
    initialized = true;
  }

  /** The set-up (finishSetup) ends by bringing the state to its start: the parameter is then initialized. */
  @Override
  protected void resetState() {
    super.resetState();
    initialized = true;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public boolean isActive() {
    return initialized && !isDisposed();
  }

  public boolean isValid() {
    return isActive();
  }

  public boolean getState() {
    return isActive();
  }

  public boolean isDetached() {
    return getParent() == null;
  }

  public boolean isOnModelThread() {
    return isValidThread();
  }

  /**
   * Tells the recording open for the object that the field is about to take the value; called
   * before the field changes.
   */
  protected void recordChange(final Object field, final Object object, final Object newValue) {
    final ChangeRecorder recorder = ChangeRecorder.forObject(object);
    if (recorder != null) {
      recorder.record(new Reference(object, field), newValue);
      recorder.commit();
    }
  }

  protected void fireBeforeChange(final Object key, final Object object, final Object newValue) {
    recordChange(key, object, newValue);
  }

  protected void notifyChange(final Object owner, final Object object, final Object newValue) {
    recordChange(owner, object, newValue);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + name + "#" + id + ")";
  }

  // The parameter seen at each level of its type chain (D1); subclasses narrow these. A type
  // facet is the parameter's type, a view facet the parameter itself.

  public Object getIdentity() {
    return getType();
  }

  public Object asInfo() {
    return getType();
  }

  public Object asKind() {
    return getType();
  }

  public Object asConfig() {
    return getType();
  }

  public Object asSpec() {
    return getType();
  }

  public Object asRange() {
    return getType();
  }

  public Object asBinding() {
    return getType();
  }

  public Object toObject() {
    return this;
  }

  public Object asNode() {
    return this;
  }

  public Object asValueHolder() {
    return this;
  }

  public Object asController() {
    return this;
  }

  public Object asContainer() {
    return this;
  }

  public Object asTarget() {
    return this;
  }

  /** The type as the result type of a function: the function returns instances of this type. */
  public ParameterBase toFunction() {
    return this;
  }
}
