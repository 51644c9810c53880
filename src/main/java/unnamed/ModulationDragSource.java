/*
 * Drag gesture that ModulationMappingControl creates for a mapping with at least one binding.
 * While dragging it shows the shared drag cursor and a localized hint. When the drag starts it
 * puts the mapping's modulation source into the clipboard builder.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.windowing_system.NamedDataItem;

class ModulationDragSource extends AbstractDragItemGesture {
  final ModulationMapping parameter;
  final ModulationMappingControl owner;

  ModulationDragSource(ModulationMappingControl mmc,
      ModulationMapping parameter)
  {
    this.owner = mmc;
    this.parameter = parameter;
  }

  @Override
  public NamedDataItem getCursorShape(double x, double y,
      InputModifiers modifiers)
  {
    return AppContext.DRAG_CURSOR;
  }

  @Override
  public String getSecondaryHint(double x, double y, InputModifiers modifiers) {
    return AppContext.text("mouse.drag_modulation_source.desc");
  }

  @Override
  protected void startDrag(ClipboardBuilder builder) {
    ModulationSourceVisitor source = parameter.createModulationSource();
    // When the mapping yields no source, the builder is left empty.
    if (source != null) {
      builder.addValue(source);
    }
  }
}
