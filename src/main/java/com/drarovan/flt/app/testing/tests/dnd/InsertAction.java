/*
 * Expected result of a successful insert, stored as two optional strings: where it landed and
 * which mode was used. Each part is null when it equals the default, and toString and matches work
 * only on these strings.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import com.google.common.base.Objects;

import unnamed.Element2;
import unnamed.InsertModifier;
import unnamed.Target3;

class InsertAction extends ExpectedAction
{
  private final String insertionDescription;
  private final String modeDescription;

  /**
   * Defaults become null to keep the text short: the default element with a non-default mask gives
   * "insert with " plus the mask text.
   */
  private InsertAction(Target3 target, Element2 default_, int defaultMask)
  {
    final Element2 insertIn = target.getElement();

    // ignore the default element
    final int insertMask = target.getMask ();
    if (!Objects.equal (insertIn, default_))
      this.insertionDescription = insertIn.toString ();
    else
      this.insertionDescription = null;

    // ignore the default mask
    if (insertMask != defaultMask)
      this.modeDescription = InsertModifier.maskToString (insertMask);
    else
      this.modeDescription = null;
  }

  InsertAction (String insertionDescription, String modeDescription)
  {
    this.insertionDescription = insertionDescription;
    this.modeDescription = modeDescription;
  }

  @Override
  public boolean isInsert ()
  {
    return true;
  }

  @Override
  public String toString ()
  {
    final StringBuilder sb = new StringBuilder ();
    sb.append ("insert");
    if (modeDescription != null)
    {
      sb.append (" with ");
      sb.append (modeDescription);
    }
    if (insertionDescription != null)
    {
      sb.append (" at ");
      sb.append (insertionDescription);
    }
    return sb.toString ();
  }

  @Override
  protected boolean matches (ExpectedAction e)
  {
    // Casts without a check, so the argument must be an InsertAction. Objects.equal treats two
    // null parts as equal.
    final InsertAction cast = (InsertAction) e;
    return Objects.equal (cast.insertionDescription, insertionDescription)
        && Objects.equal (cast.modeDescription, modeDescription);
  }
}
