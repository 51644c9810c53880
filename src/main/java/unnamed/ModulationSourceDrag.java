package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.windowing_system.NamedDataItem;

/**
 * Drag gesture that carries the modulation source of an inspector section, so that it can be
 * dropped on a parameter to map it.
 */
class ModulationSourceDrag extends AbstractDragItemGesture {
  final ModulationSourceSection section;

  ModulationSourceDrag(ModulationSourceSection section)
  {
    this.section = section;
  }

  @Override
  public NamedDataItem getCursorShape(double x, double y, InputModifiers modifiers)
  {
    return AppContext.DRAG_CURSOR;
  }

  @Override
  public String getSecondaryHint(double x, double y, InputModifiers modifiers) {
    return AppContext.text("mouse.drag_modulation_source.desc");
  }

  /**
   * The drag carries the section's source; when the source cannot be made it carries nothing.
   */
  @Override
  protected void startDrag(ClipboardBuilder builder) {
    ModulationSourceVisitor source = section.sourceModel.createModulationSource();
    if (source != null) {
      builder.addValue(source);
    }
  }
}
