package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the parameters that hold a number for the object they are attached to: the value, its
 * default, and the value last shown, taken again on refresh.
 */
public abstract class ValueHolderBase extends Group implements ParameterHandle
{
  private OwnerReference attachment;
  private double value;
  private double defaultValue;
  private boolean fromUser;
  private double shownValue;

  protected ValueHolderBase()
  {
  }

  protected void setAttachment(final OwnerReference attachment)
  {
    this.attachment = attachment;
  }

  public OwnerReference getAttachment()
  {
    return attachment;
  }

  /** Sets the value; fromUser tells whether the user set it. */
  public void setValue(final double value, final boolean fromUser)
  {
    this.value = value;
    this.fromUser = fromUser;
  }

  protected double getValue()
  {
    return value;
  }

  public boolean isFromUser()
  {
    return fromUser;
  }

  public double getDefaultValue()
  {
    return defaultValue;
  }

  public void setDefaultValue(final double defaultValue)
  {
    this.defaultValue = defaultValue;
  }

  /** Takes the value to show again. */
  public void refresh()
  {
    shownValue = getValue();
  }

  public double getShownValue()
  {
    return shownValue;
  }

  public boolean isValid()
  {
    return attachment != null && !isDisposed();
  }
}
