/*
 * Defines the single queued matrix action type that adds one integer parameter, "slot", to the
 * inherited parameters. Values are kept on SwitchableModule state objects. The generic setParam
 * and getParam cast the state and dispatch on the channel number: channel 1311 writes or reads the
 * state's host context, and any other channel falls back to the parent class.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class RecordIntoSlotAction extends QueuedMatrixActionType
{
  public static final RecordIntoSlotAction INSTANCE = new RecordIntoSlotAction();
  /**
   * Built lazily by getSlotParamDef and static, so the one definition is shared.
   */
  private static Parameter3 slotParam = null;

  private RecordIntoSlotAction() {
    super("record_into_slot_queued_matrix_action", 484);
  }

  @Override
  public void addDefaults()
  {
    addDefault(QueuedMatrixActionType.INSTANCE);
  }
  @Override
  protected void addParams(List params) {
    super.addParams(params);
    addParam(getSlotParamDef(), params);
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Class getEnumClass() {
    return SwitchableModule.class;
  }

  protected SwitchableModule createState()
  {
    return new SwitchableModule();
  }
  @Override
  public boolean isDeletable() {
    return false;
  }

  @Override
  public String getGroupName() {
    return "track";
  }

  public Parameter3 getSlotParamDef() {
    if (slotParam == null) {
      // Uses channel 1311, the same number that setSlotParam and readParam switch on.
      slotParam = new Parameter3("slot", 1311, INSTANCE, ParamKind.INT, StorageMode.WEAK, "slot", true, 264);
    }

    assert (FloatCore.isCodeGenEnabled(slotParam != null));
    return slotParam;
  }

  protected void setSlotParam(SwitchableModule state, int ch, Group value)
  {
    assert (FloatCore.isCodeGenEnabled(state != null));
    // Channel 0 is rejected by assertion before dispatch.
    assert (FloatCore.isCodeGenEnabled(ch != 0));

    switch (ch)
    {
    case 1311:
      // The cast throws ClassCastException if the value is not a HostContext.
      state.hostContext = ((HostContext)value);
      return;
    }super.setParam(state, ch, value);
  }

  public Group readParam(SwitchableModule state, int ch)
  {
    assert (FloatCore.isCodeGenEnabled(state != null));
    assert (FloatCore.isCodeGenEnabled(ch != 0));
    switch (ch)
    {
    case 1311:
      return state.getHostContext();
    }return super.getParam(state, ch);
  }

  @Override
  protected void setParam(Context2 state, int ch, Group value)
  {
    // Casts the generic state, so callers must pass a SwitchableModule such as the one newState
    // builds.
    setSlotParam((SwitchableModule)state, ch, value);
  }
  @Override
  public Group getParam(Context2 state, int ch) {
    return readParam((SwitchableModule)state, ch);
  }
  @Override
  protected Group newState() { return createState();
  }
}
