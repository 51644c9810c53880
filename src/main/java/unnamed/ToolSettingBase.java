package unnamed;


/**
 * A setting that holds the tool chosen in the arranger, with its default and the value it had
 * before the last change.
 */
public abstract class ToolSettingBase {

  public abstract int getOrdinal();

  public abstract void setOrdinal(int ordinal );

  public abstract boolean isEnabled( WarpMode2 toolType );

  public abstract boolean isVisible( WarpMode2 toolType );

  public abstract boolean isAvailable( WarpMode2 toolType );

  public abstract boolean isSupported( WarpMode2 toolType );

  public abstract boolean isApplicable( WarpMode2 toolType );

  public abstract int getObjectSelectionOrdinal();

  public abstract int getTimeSelectionOrdinal();

  public abstract int getCreateOrdinal();

  public abstract int getEraseOrdinal();

  public abstract int getCutOrdinal();

  protected void onValueSet(ArrangerToolType preferredToolType) {
    // The base only records the value; see setValue.
  }

  private ArrangerToolType defaultValue;

  private ArrangerToolType value;

  /** The value before the last change. */
  protected ArrangerToolType lastValue;

  private final java.util.List<EventListener> listeners = new java.util.ArrayList<>();

  private boolean initialized;

  protected void initializeBase() {
    value = null;
    lastValue = null;
  }

  protected void finishInitialization() {
    initialized = true;
  }

  /** True once set up with a value. */
  public boolean validate() {
    return initialized && getValue() != null;
  }

  public void setDefaultValue(ArrangerToolType value) {
    defaultValue = value;
  }

  /** The value, or the default when none was set. */
  public ArrangerToolType getValue() {
    return value != null ? value : defaultValue;
  }

  public void setValue(ArrangerToolType newValue) {
    lastValue = getValue();
    value = newValue;
    onValueSet(newValue);
  }

  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  /** Tells the listeners that the value changed from the oldOrdinal to the newOrdinal tool. */
  protected void fireValueChanged(int newOrdinal, int oldOrdinal) {
    for (EventListener listener : listeners) {
      listener.eventOccurred(newOrdinal);
    }
  }
}
