/*
 * An amount parameter whose value target is a ValueTarget. Clamping caps the amount below the
 * automation maximum, and also below the context end when the target is bounded. For an unbounded
 * target that is its owner's source value, clamping also resets the owner's length from the
 * automation maximum. Each set value refreshes the target. Every target and source accessor
 * returns the same ValueTarget.
 */
package unnamed;

public class ModulationAmountParameter
    extends ParameterBase
{

  /**
   * The initial value is set before afterCreate, and the parameter's state is checked only after
   * both.
   */
  public static ModulationAmountParameter create(double value)
  {
    ModulationAmountParameter parameter = new ModulationAmountParameter();
    parameter.initValue(value);
    parameter.afterCreate();
    assert Asserts.check(parameter.getState());
    return parameter;
  }

  protected ModulationAmountParameter()
  {
  }

  protected final void initValue(double value)
  {
    super.setInitial(value);
    refresh();
  }

  public ValueTarget getValueTarget()
  {
    return (ValueTarget) super.getTarget();
  }

  @Override
  protected void clampValue(double value)
  {
    ValueTarget target = this.getValueTarget();
    AutomationValue automation = target.getAutomationValue();
    // Example: automation max 16 and value 20 give 16 minus EPSILON; if the target is bounded with
    // context end 8, this becomes 8 minus EPSILON.
    double clamped = Math.min(automation.getMax() - BeatMath.EPSILON, value);
    if (target.isBounded())
    {
      clamped = Math.min(target.getContext().getEnd() - BeatMath.EPSILON, clamped);
    }

    super.clampValue(clamped);
    // Only unbounded targets resize the owner, and only when the target is the owner's source
    // value.
    if (!target.isBounded())
    {
      OwnerReference owner = getOwnerRef();
      if (owner != null && target == owner.getSource().getValue())
      {
        NoteContainerBase notes = owner.getNotes();
        double start = owner.getStart();
        double currentLength = owner.getLength();
        // Example: automation max 16 minus tolerance gives the new length; if the owner is 12
        // long, it grows and notes cover its old end up to start plus that length.
        double length = automation.getMax() - tolerance;
        if (length != currentLength)
        {
          // Notes are extended only when the owner grows and has notes; shrinking only sets the
          // length.
          if (notes != null && currentLength < length)
          {
            notes.addRange(owner.getEnd(), start + length);
          }

          owner.setLength(length);
        }
      }
    }

  }

  @Override
  public void setValue(double value)
  {
    super.setValue(value);
    // The target is refreshed after the value is stored, so it reads the new amount; a null target
    // is skipped.
    ValueTarget target = this.getValueTarget();
    if (target != null)
    {
      target.refresh();
    }

  }

  @Override
  public RangeTarget asRangeTarget()
  {
    return this.getValueTarget();
  }

  @Override
  public ParameterTarget getTarget()
  {
    return (ParameterTarget) this.getValueTarget();
  }

  @Override
  public ValueSource asValueSource()
  {
    return this.getValueTarget();
  }

  /** The stored amount, as setValue left it after clamping. */
  public double getValue()
  {
    return this.value;
  }
}
