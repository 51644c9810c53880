package com.drarovan.flt.app.testing.tests.dnd;

import com.google.common.base.Objects;

import unnamed.Element2;
import unnamed.InsertModifier;
import unnamed.Target3;
import unnamed.ValueParseException;

/**
 * What a drag and drop test expects an insertion to do: insert (at some point, in some mode),
 * do nothing, be impossible, or not be implemented for the project. Stored in the expected
 * actions file as the text toString gives, and read back with parse.
 */
abstract class ExpectedAction
{
  static final ExpectedAction NOT_POSSIBLE = new NotPossibleAction();

  static final ExpectedAction DO_NOTHING = new DoNothingAction();

  static final ExpectedAction NOT_IMPLEMENTED = new NotImplementedAction();

  /** No insertion is offered at the point; stored as not possible. */
  static final ExpectedAction NOT_INSERTABLE = NOT_POSSIBLE;

  /** The insertion offered is not valid; stored as not possible. */
  static final ExpectedAction NOT_ALLOWED = NOT_POSSIBLE;

  /** An insert at the default point in the default mode. */
  static final ExpectedAction INSERT = new InsertAction(null, null);

  /**
   * The insert that target does, described relative to the default point and modifier mask so
   * the stored text stays short.
   */
  static ExpectedAction createInsert(Target3 target, Element2 defaultPoint, int defaultMask)
  {
    final Element2 insertIn = target.getElement();
    final int insertMask = target.getMask();
    return new InsertAction(
      Objects.equal(insertIn, defaultPoint) ? null : insertIn.toString(),
      insertMask != defaultMask ? InsertModifier.maskToString(insertMask) : null);
  }

  /** Reads an action from the text toString gives. */
  static ExpectedAction parse(String text) throws ValueParseException
  {
    final String s = text.trim();
    for (ExpectedAction action : new ExpectedAction[] {NOT_POSSIBLE, DO_NOTHING, NOT_IMPLEMENTED})
    {
      if (s.equals(action.toString()))
      {
        return action;
      }
    }
    if (!s.startsWith("insert"))
    {
      throw new ValueParseException(0, "Unknown insert action: " + text);
    }
    String rest = s.substring("insert".length()).trim();
    String mode = null;
    String point = null;
    final int at = rest.indexOf(" at ");
    if (rest.startsWith("at "))
    {
      point = rest.substring(3).trim();
      rest = "";
    }
    else if (at >= 0)
    {
      point = rest.substring(at + 4).trim();
      rest = rest.substring(0, at).trim();
    }
    if (rest.startsWith("with "))
    {
      mode = rest.substring(5).trim();
    }
    else if (!rest.isEmpty())
    {
      throw new ValueParseException(0, "Unknown insert action: " + text);
    }
    return new InsertAction(point, mode);
  }

  /** True for the inserts. */
  public boolean isInsert()
  {
    return false;
  }

  /** False for the actions that leave nothing to check: not possible and not implemented. */
  public boolean isPossible()
  {
    return this != NOT_POSSIBLE && this != NOT_IMPLEMENTED;
  }

  /** Compares with e, which is of the same kind (both inserts or both not). */
  protected abstract boolean matches(ExpectedAction e);

  @Override
  public boolean equals(Object o)
  {
    return o instanceof ExpectedAction && ((ExpectedAction) o).isInsert() == isInsert() && matches((ExpectedAction) o);
  }

  @Override
  public int hashCode()
  {
    return toString().hashCode();
  }
}
