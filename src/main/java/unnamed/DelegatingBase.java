package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base of the objects that hand their work to a delegate; the preset slot they were made for is
 * kept here.
 */
public abstract class DelegatingBase extends BaseHandle implements Context2
{
  private PresetSlot presetSlot;

  protected DelegatingBase()
  {
  }

  public PresetSlot getPresetSlot()
  {
    return presetSlot;
  }

  public void setPresetSlot(final PresetSlot presetSlot)
  {
    this.presetSlot = presetSlot;
  }
}
