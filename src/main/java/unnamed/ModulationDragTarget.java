/*
 * Drag gesture for a modulatable widget. It puts the holder's current modulation source into the
 * drag data, and it shows the drag cursor and a localized hint while the pointer hovers.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.windowing_system.NamedDataItem;

class ModulationDragTarget extends AbstractDragItemGesture
{
   ModulationDragTarget( ModulatableWidget owner, ModulationSourceHolder clipboard )
   {
      this.owner16 = owner;
      this.clipboard = clipboard;
   }

   @Override
   protected void startDrag( ClipboardBuilder builder )
   {
      final ModulationSourceVisitor source = clipboard.getModulationSource();
      // With no current source, nothing is added to the builder.
      if ( source != null )
      {
         builder.addValue( source );
      }
   }

   @Override
   public NamedDataItem getCursorShape( final double offsetX, double offsetY,
      InputModifiers modifiers )
   {
      return AppContext.DRAG_CURSOR;
   }

   @Override
   public String getHint( double rootX, double rootY, InputModifiers inputModifiers )
   {
      return AppContext.getString( "mouse.drag_modulation_target.desc" );
   }

   final ModulationSourceHolder clipboard;
   final ModulatableWidget owner16;
}
