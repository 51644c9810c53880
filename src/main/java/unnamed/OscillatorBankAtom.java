/*
 * Describes the phasemod oscillator bank as a set of named settings. It dispatches reads, writes,
 * listener hookups and action calls on a SourceHandle by numeric tag. Each setting is built lazily
 * once, kept in a static field and registered through addParameters. The tag each setting is built
 * with is the one the switch statements use: 3700 for num_operators, 3707 for the additional
 * inputs string, 3708 for the additional input count, 3702 for the operator matrix and 3771 for
 * the preset identifier. The generically typed overrides at the end cast to SourceHandle and
 * forward to the typed methods. Tags not handled here go to the superclass.
 */
package unnamed;

import java.util.List;

public class OscillatorBankAtom extends DetectorBase
{
  /**
   * Shared instance that every setting constructor below receives.
   */
  public static final OscillatorBankAtom INSTANCE = new OscillatorBankAtom();
  /**
   * Each of these starts null and is built by its getter on first use; all later calls return that
   * same object.
   */
  private static IntSetting numOperators = null;
  private static StringParameter additionalInputsString = null;
  private static IntSetting numAdditionalInputs = null;
  private static MatrixSetting operatorMatrix = null;
  private static StringParameter presetIdentifier = null;
  private static ActionSetting setMatrixValue = null;
  private static ActionSetting beginMatrixValueChange = null;
  private static ActionSetting endMatrixValueChange = null;

  private OscillatorBankAtom()
  {
    // The constructor is private, so INSTANCE is the only object this class's code builds.
    super("phasemod_oscillator_bank_atom", 778);
  }

  @Override
  public void initialize()
  {
    // Applies the base default mode. The settings themselves are built only when their getters are
    // first called.
    setDefaults(DetectorBase.DEFAULT_MODE);
  }

  @Override
  protected void addParameters(final List targets)
  {
    // Inherited parameters are added first, then this class's eight. Each is fetched through its
    // getter, which also builds any setting not yet created.
    super.addParameters(targets);
    addParameter(getNumOperators(), targets);
    addParameter(getAdditionalInputsString(), targets);
    addParameter(getNumAdditionalInputs(), targets);
    addParameter(getOperatorMatrix(), targets);
    addParameter(getPresetIdentifier(), targets);
    addParameter(getSetMatrixValue(), targets);
    addParameter(getBeginMatrixValueChange(), targets);
    addParameter(getEndMatrixValueChange(), targets);
  }

  @Override
  public void reset()
  {
    super.reset();
  }

  @Override
  public Class getHandleType()
  {
    // Agrees with createAtom and with the casts throughout: every handle this class works on is
    // treated as a SourceHandle.
    return SourceHandle.class;
  }

  protected SourceHandle createAtom()
  {
    return new SourceHandle();
  }

  @Override
  public boolean isSerializable()
  {
    return true;
  }

  public SourceHandle defaultAtom()
  {
    // Returns whatever SourceHandle.defaultAtom gives, not a handle from createAtom;
    // getDefaultGroup exposes this value.
    return SourceHandle.defaultAtom();
  }

  @Override
  public boolean isDeprecated()
  {
    return false;
  }

  @Override
  public String getName()
  {
    return "oscillator";
  }

  public IntSetting getNumOperators()
  {
    if (numOperators == null)
    {
      numOperators = new IntSetting("num_operators", 3700, INSTANCE, 4, 394, 2, 8);
    }
    assert Assertions.isTrue(numOperators != null);
    return numOperators;
  }

  public StringParameter getAdditionalInputsString()
  {
    if (additionalInputsString == null)
    {
      // The two string parameters are built with the same arguments apart from name and tag.
      additionalInputsString = new StringParameter("additional_inputs_string", 3707, INSTANCE, "", null, 0, 2147483647, 394);
    }
    assert Assertions.isTrue(additionalInputsString != null);
    return additionalInputsString;
  }

  public IntSetting getNumAdditionalInputs()
  {
    if (numAdditionalInputs == null)
    {
      numAdditionalInputs = new IntSetting("num_additional_inputs", 3708, INSTANCE, 0, 387, -2147483648, 2147483647);
    }
    assert Assertions.isTrue(numAdditionalInputs != null);
    return numAdditionalInputs;
  }

  public MatrixSetting getOperatorMatrix()
  {
    if (operatorMatrix == null)
    {
      // Float-array setting; its tag 3702 selects the float-array cases further down.
      operatorMatrix = new MatrixSetting("operator_matrix", 3702, INSTANCE, 410);
    }
    assert Assertions.isTrue(operatorMatrix != null);
    return operatorMatrix;
  }

  public StringParameter getPresetIdentifier()
  {
    if (presetIdentifier == null)
    {
      presetIdentifier = new StringParameter("preset_identifier", 3771, INSTANCE, "", null, 0, 2147483647, 394);
      // Only the preset identifier gets the persistence category attribute.
      presetIdentifier.setAttribute("category", "persistence");
    }
    assert Assertions.isTrue(presetIdentifier != null);
    return presetIdentifier;
  }

  public ActionSetting getSetMatrixValue()
  {
    if (setMatrixValue == null)
    {

      // The order of these three matters. invokeFunction reads the arguments by position: the
      // first two as Integer and the third as Float.
      final ActionParameter actionParam = new ActionParameter("source_operator", TypeInfo.getInstance());
      final ActionParameter actionParam2 = new ActionParameter("destination_operator", TypeInfo.getInstance());
      final ActionParameter actionParam3 = new ActionParameter("value", FloatType2.getInstance());

      setMatrixValue = new ActionSetting("set_matrix_value", 3709, INSTANCE, TransferStarter.create(), new ActionParameter[]{actionParam, actionParam2, actionParam3}, false);

      // All three matrix actions are flagged not_engine here; the plain settings get no such flag
      // in this class.
      setMatrixValue.setAttribute("not_engine", Boolean.TRUE);

    }
    assert Assertions.isTrue(setMatrixValue != null);
    return setMatrixValue;
  }

  public ActionSetting getBeginMatrixValueChange()
  {
    if (beginMatrixValueChange == null)
    {
      // The begin and end actions declare no parameters, and invokeFunction calls them with only
      // the handle.
      beginMatrixValueChange = new ActionSetting("begin_matrix_value_change", 4622, INSTANCE, TransferStarter.create(), new ActionParameter[0], false);

      beginMatrixValueChange.setAttribute("not_engine", Boolean.TRUE);

    }
    assert Assertions.isTrue(beginMatrixValueChange != null);
    return beginMatrixValueChange;
  }

  public ActionSetting getEndMatrixValueChange()
  {
    if (endMatrixValueChange == null)
    {
      endMatrixValueChange = new ActionSetting("end_matrix_value_change", 4623, INSTANCE, TransferStarter.create(), new ActionParameter[0], false);

      endMatrixValueChange.setAttribute("not_engine", Boolean.TRUE);

    }
    assert Assertions.isTrue(endMatrixValueChange != null);
    return endMatrixValueChange;
  }

  protected void assignIntField(final SourceHandle atom, final int tag, final int value)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    // Writes the handle's field directly by tag, without calling a setter. Unknown tags go to the
    // superclass.
    switch (tag)
    {

      case 3700:
      {
        // The value is narrowed to a byte, so only its low eight bits survive: 300 is stored as
        // 44, and 200 as -56.
        atom.numOperators = (byte) value;
        break;
      }

      case 3708:
      {
        atom.numAdditionalInputs = value;
        break;
      }
      default:
        // The cast selects the superclass's Group overload rather than this class's Group
        // override, so the call cannot loop back here.
        super.assignIntField((com.drarovan.ramona.core.Group) atom, tag, value);
    }
  }

  public int readIntField(final SourceHandle atom, final int tag)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {
      // Tag 14 returns the voice index. It has no write, apply or listener case in this class.
      case 14:
        return atom.getVoiceIndex();

      case 3700:
      {
        return atom.getNumOperators();
      }


      case 3708:
      {
        return atom.getNumAdditionalInputs();
      }
      default:
        return super.readIntField((com.drarovan.ramona.core.Group) atom, tag);

    }
  }

  /**
   * Unlike assignIntField, this goes through the handle's setter for the field instead of writing
   * the field directly.
   */
  public void setIntValue(final SourceHandle atom, final int tag, final int newValue)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3700:
      {
        atom.setNumOperators(newValue);
        break;
      }


      case 3708:
      {
        atom.setNumAdditionalInputs(newValue);
        break;
      }
      default:
        super.setIntValue(atom, tag, newValue);

    }
  }

  /**
   * Same tag routing as setIntValue, but calls the handle's apply methods.
   */
  public void applyIntValue(final SourceHandle atom, final int tag, final int newValue)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3700:
      {
        atom.applyNumOperators(newValue);
        break;
      }


      case 3708:
      {
        atom.applyNumAdditionalInputs(newValue);
        break;
      }
      default:
        super.applyIntValue((com.drarovan.ramona.core.Context2) atom, tag, newValue);

    }
  }

  /**
   * Calls the handle's set…Listener method for the tag. addListener below instead calls its
   * add…Listener method.
   */
  public void setListener(final SourceHandle atom, final int tag, final EventListener listener)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3700:
      {
        atom.setNumOperatorsListener(listener);
        break;
      }


      case 3708:
      {
        atom.setNumAdditionalInputsListener(listener);
        break;
      }
      default:
        super.setListener(atom, tag, listener);

    }
  }

  public void addListener(final SourceHandle atom, final int tag, final EventListener listener)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3700:
      {
        atom.addNumOperatorsListener(listener);
        break;
      }


      case 3708:
      {
        atom.addNumAdditionalInputsListener(listener);
        break;
      }
      default:
        super.addListener(atom, tag, listener);

    }
  }

  /**
   * String counterpart of the int methods. Here tags 3707 and 3771 write the fields directly;
   * setStringValue uses setters and applyStringValue uses apply methods.
   */
  protected void assignStringField(final SourceHandle atom, final int tag, final String newValue)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3707:
      {
        atom.additionalInputsString = newValue;
        break;
      }


      case 3771:
      {
        atom.presetIdentifier = newValue;
        break;
      }
      default:
        super.assignStringField(atom, tag, newValue);

    }
  }

  public String getStringValue(final SourceHandle atom, final int tag)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3707:
        return atom.getAdditionalInputsString();


      case 3771:
        return atom.getPresetIdentifier();

      default:
        return super.getStringValue((com.drarovan.ramona.core.Context2) atom, tag);

    }
  }

  public void setStringValue(final SourceHandle atom, final int tag, final String newValue)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3707:
      {
        atom.setAdditionalInputsString(newValue);
        break;
      }


      case 3771:
      {
        atom.setPresetIdentifier(newValue);
        break;
      }
      default:
        super.setStringValue(atom, tag, newValue);

    }
  }

  public void applyStringValue(final SourceHandle atom, final int tag, final String newValue)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3707:
      {
        atom.applyAdditionalInputsString(newValue);
        break;
      }


      case 3771:
      {
        atom.applyPresetIdentifier(newValue);
        break;
      }
      default:
        super.applyStringValue(atom, tag, newValue);

    }
  }

  public void setStringListener(final SourceHandle atom, final int tag, final EventListener listener)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      // Tag 3707 is wired to setAdditionalInputsListener and addAdditionalInputsListener on the
      // handle.
      case 3707:
      {
        atom.setAdditionalInputsListener(listener);
        break;
      }


      case 3771:
      {
        atom.setPresetIdentifierListener(listener);
        break;
      }
      default:
        super.setStringListener(atom, tag, listener);

    }
  }

  public void addStringListener(final SourceHandle atom, final int tag, final EventListener listener)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3707:
      {
        atom.addAdditionalInputsListener(listener);
        break;
      }


      case 3771:
      {
        atom.addPresetIdentifierListener(listener);
        break;
      }
      default:
        super.addStringListener(atom, tag, listener);

    }
  }

  protected void assignFloatsField(final SourceHandle atom, final int tag, final float[] newValue)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {
      case 3702:
      {
        // Stores the caller's array itself, not a copy, so later changes to that array are seen
        // through the handle.
        atom.operatorMatrix = newValue;
        break;
      }
      default:
        super.assignFloatsField(atom, tag, newValue);

    }
  }

  /**
   * Returns what the handle's getter gives for 3702. The float set, apply and listener methods
   * below follow the same routing as the string ones.
   */
  public float[] readFloats(final SourceHandle atom, final int tag)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3702:
        return atom.getOperatorMatrix();

      default:
        return super.readFloats((com.drarovan.ramona.core.Context2) atom, tag);

    }
  }

  public void setFloats(final SourceHandle atom, final int tag, final float[] newValue)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3702:
      {
        atom.setOperatorMatrix(newValue);
        break;
      }
      default:
        super.setFloats(atom, tag, newValue);

    }
  }

  public void applyFloats(final SourceHandle atom, final int tag, final float[] newValue)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3702:
      {
        atom.applyOperatorMatrix(newValue);
        break;
      }
      default:
        super.applyFloats(atom, tag, newValue);

    }
  }

  public void setFloatsListener(final SourceHandle atom, final int tag, final EventListener listener)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3702:
      {
        atom.setOperatorMatrixListener(listener);
        break;
      }
      default:
        super.setFloatsListener(atom, tag, listener);

    }
  }

  public void addFloatsListener(final SourceHandle atom, final int tag, final EventListener listener)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {

      case 3702:
      {
        atom.addOperatorMatrixListener(listener);
        break;
      }
      default:
        super.addFloatsListener(atom, tag, listener);

    }
  }

  /**
   * Serves queries (369, 232, 3651), which return a value from the handle, and the three matrix
   * actions, which return null.
   */
  public Object invokeFunction(final SourceHandle atom, final int tag, final List args)
  {
    assert Assertions.isTrue(atom != null);
    assert Assertions.isTrue(tag != 0);
    switch (tag)
    {
      case 369:
        return atom.getSubItemCount();


      case 232:
        return atom.getSubItems();


      case 3709:
      {
        // args must hold at least three elements of these boxed types. A wrong type throws
        // ClassCastException, and a shorter list throws IndexOutOfBoundsException.
        atom.setMatrixValue((Integer) args.get(0),
                (Integer) args.get(1),
                (Float) args.get(2));
        return null;
      }

      case 4622:
      {
        // args is not read for the begin and end tags.
        atom.beginMatrixValueChange();
        return null;
      }


      case 4623:
      {
        atom.endMatrixValueChange();
        return null;
      }

      case 3651:
        return atom.getStatus();

      default:
        // Falls back to the superclass's invoke, not to invokeFunction, for tags this class does
        // not handle.
        return super.invoke(atom, tag, args);

    }
  }

  /**
   * Entry point for generic handles. The cast makes a non-SourceHandle fail with
   * ClassCastException before any tag is checked.
   */
  @Override
  public Object invoke(final BaseHandle handle, final int tag, final List args)
  {
    return invokeFunction((SourceHandle) handle, tag, args);
  }

  /**
   * Each Group-typed override casts to SourceHandle and forwards to the typed overload above.
   */
  @Override
  protected void assignIntField(final com.drarovan.ramona.core.Group atom, final int tag, final int value)
  {
    assignIntField((SourceHandle) atom, tag, value);
  }

  @Override
  public int readIntField(final com.drarovan.ramona.core.Group atom, final int tag)
  {
    return readIntField((SourceHandle) atom, tag);
  }

  @Override
  public com.drarovan.ramona.core.Group getDefaultGroup()
  {
    return defaultAtom();
  }

  /**
   * The Context2-typed overrides follow the same cast-and-forward pattern for every field kind,
   * listener and call.
   */
  @Override
  public Object invokeFunction(final com.drarovan.ramona.core.Context2 atom, final int tag, final List args)
  {
    return invokeFunction((SourceHandle) atom, tag, args);
  }

  @Override
  public void addFloatsListener(final com.drarovan.ramona.core.Context2 atom, final int tag, final EventListener listener)
  {
    addFloatsListener((SourceHandle) atom, tag, listener);
  }

  @Override
  public void setFloatsListener(final com.drarovan.ramona.core.Context2 atom, final int tag, final EventListener listener)
  {
    setFloatsListener((SourceHandle) atom, tag, listener);
  }

  @Override
  public void applyFloats(final com.drarovan.ramona.core.Context2 atom, final int tag, final float[] newValue)
  {
    applyFloats((SourceHandle) atom, tag, newValue);
  }

  @Override
  public void setFloats(final com.drarovan.ramona.core.Context2 atom, final int tag, final float[] newValue)
  {
    setFloats((SourceHandle) atom, tag, newValue);
  }

  @Override
  protected void assignFloatsField(final com.drarovan.ramona.core.Context2 atom, final int tag, final float[] newValue)
  {
    assignFloatsField((SourceHandle) atom, tag, newValue);
  }

  @Override
  public float[] readFloats(final com.drarovan.ramona.core.Context2 atom, final int tag)
  {
    return readFloats((SourceHandle) atom, tag);
  }

  @Override
  public void addStringListener(final com.drarovan.ramona.core.Context2 atom, final int tag, final EventListener listener)
  {
    addStringListener((SourceHandle) atom, tag, listener);
  }

  @Override
  public void setStringListener(final com.drarovan.ramona.core.Context2 atom, final int tag, final EventListener listener)
  {
    setStringListener((SourceHandle) atom, tag, listener);
  }

  @Override
  public void applyStringValue(final com.drarovan.ramona.core.Context2 atom, final int tag, final String newValue)
  {
    applyStringValue((SourceHandle) atom, tag, newValue);
  }

  @Override
  public void setStringValue(final com.drarovan.ramona.core.Context2 atom, final int tag, final String newValue)
  {
    setStringValue((SourceHandle) atom, tag, newValue);
  }

  @Override
  protected void assignStringField(final com.drarovan.ramona.core.Context2 atom, final int tag, final String newValue)
  {
    assignStringField((SourceHandle) atom, tag, newValue);
  }

  @Override
  public String getStringValue(final com.drarovan.ramona.core.Context2 atom, final int tag)
  {
    return getStringValue((SourceHandle) atom, tag);
  }

  @Override
  public void addListener(final com.drarovan.ramona.core.Context2 atom, final int tag, final EventListener listener)
  {
    addListener((SourceHandle) atom, tag, listener);
  }

  @Override
  public void setListener(final com.drarovan.ramona.core.Context2 atom, final int tag, final EventListener listener)
  {
    setListener((SourceHandle) atom, tag, listener);
  }

  @Override
  public void applyIntValue(final com.drarovan.ramona.core.Context2 atom, final int tag, final int newValue)
  {
    applyIntValue((SourceHandle) atom, tag, newValue);
  }

  @Override
  public void setIntValue(final com.drarovan.ramona.core.Context2 atom, final int tag, final int newValue)
  {
    setIntValue((SourceHandle) atom, tag, newValue);
  }

  @Override
  protected void assignIntField(final com.drarovan.ramona.core.Context2 atom, final int tag, final int value)
  {
    assignIntField((SourceHandle) atom, tag, value);
  }

  @Override
  public int readIntField(final com.drarovan.ramona.core.Context2 atom, final int tag)
  {
    return readIntField((SourceHandle) atom, tag);
  }

  /**
   * Each group atom for this type is a new SourceHandle from createAtom.
   */
  @Override
  protected com.drarovan.ramona.core.Group createGroupAtom()
  {
    return createAtom();
  }

}
