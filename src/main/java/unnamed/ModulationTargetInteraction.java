/*
 * Drag gesture for a modulation target panel: starting a drag puts the evaluation context of the
 * panel's atom on the clipboard, and the cursor stays the default.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.windowing_system.NamedDataItem;

class ModulationTargetInteraction
    extends AbstractDragItemGesture
{

  final ModulationTargetPanel owner;

  ModulationTargetInteraction(ModulationTargetPanel panel)
  {
    this.owner = panel;
  }

  @Override
  protected void startDrag(ClipboardBuilder clipboard)
  {
    ModulationSourceVisitor item = this.owner.atom.getEvalContext();
    // With no context, the drag starts with nothing on the clipboard.
    if (item != null)
    {
      clipboard.addValue(item);
    }
  }

  @Override
  public NamedDataItem getCursorShape(double x, double y, InputModifiers modifiers)
  {
    return AppContext.DEFAULT_CURSOR;
  }

}
