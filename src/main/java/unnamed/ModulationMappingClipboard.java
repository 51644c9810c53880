/*
 * Clipboard content made from modulation mappings, either a device's outgoing mappings or a
 * target's incoming ones, with the direction kept for pasting. As a ModulationSourceVisitor it
 * answers paste requests at source and value-atom insertion points. It returns a result only when
 * the device or target there accepts this content.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import com.drarovan.flt.document.core.master.device.ModulatableDevice;
import com.drarovan.flt.document.core.master.device.ModulationMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ModulationMappingClipboard extends PackSourceBase implements ModulationSourceVisitor {
   /**
    * The given list is copied at construction, each kept mapping wrapped in a DeviceMacroMapping;
    * the list itself is not held.
    */
   public ModulationMappingClipboard(List mappings, MappingDirection direction) {
      this.direction = direction;
      Iterator iterator = mappings.iterator();

      while(iterator.hasNext()) {
         ModulationMapping mapping = (ModulationMapping)iterator.next();
         this.addMapping(mapping);
      }

   }

   public ModulationMappingClipboard(ModulatableDevice modulatableDevice) {
      this(modulatableDevice.getMappings(), MappingDirection.SOURCE_TO_TARGET);
   }

   public ModulationMappingClipboard(ModulationTarget modulationTarget) {
      this(modulationTarget.getIncomingMappings(), MappingDirection.TARGET_TO_SOURCE);
   }

   @Override
   public String getTitle() {
      return "Copied Modulation Mappings";
   }

   public int getCount() {
      return this.mappings.size();
   }

   public MappingDirection getDirection() {
      return this.direction;
   }

   /**
    * A read-only view of the wrapped mappings; attempts to modify it throw
    * UnsupportedOperationException.
    */
   public List<DeviceMacroMapping> getMappings() {
      return Collections.unmodifiableList(this.mappings);
   }

   private void addMapping(ModulationMapping mapping) {
      // Mappings whose source has no chain are skipped, so getCount can be lower than the input
      // size: three mappings with one chainless source give 2.
      if(mapping.getSource().getChain() != null) {
         this.mappings.add(new DeviceMacroMapping(mapping));
      }

   }

   @Override
   public ClipboardResult visitModulationSource(ModulationSourceInsertionPoint point, HeaderContext request) {
      ModulatableDevice device = (ModulatableDevice)point.getSource();
      // null means the device refuses this content.
      return !device.canPaste(this)?null:new ModulationSourcePasteResult(this, this, point, 0, device);
   }

   @Override
   public ClipboardResult visit(ValueAtomInsertionPoint point, HeaderContext request) {
      ModulationTarget target = (ModulationTarget)point.getAtom();
      // null means the target refuses this content.
      return !target.canAcceptPaste(this)?null:new ValueAtomPasteResult(this, this, point, 0, target);
   }

   private final List mappings = new ArrayList(3);
   private final MappingDirection direction;
}
