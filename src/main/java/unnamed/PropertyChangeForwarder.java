/*
 * Receives change events carrying a pair of file sources and moves the tracker's sourceListener
 * from the previous source to the current one.
 */
package unnamed;

class PropertyChangeForwarder implements EventHandler {
   PropertyChangeForwarder(SourceTracker tracker) {
      this.owner = tracker;
   }

   public void handleChange(ValuePair3 change) {
      // The pair's second element is the previous source and its first is the current one; either
      // may be null and is then skipped.
      com.drarovan.flt.document.core.iface.FileSource previous = (com.drarovan.flt.document.core.iface.FileSource)change.getSecond();
      com.drarovan.flt.document.core.iface.FileSource current = (com.drarovan.flt.document.core.iface.FileSource)change.getFirst();
      if (previous != null) {
         previous.detach(this.owner.sourceListener);
      }

      if (current != null) {
         current.attach(this.owner.sourceListener);
      }

   }

   @Override
   public void eventOccurred(Object event) {
      this.handleChange((ValuePair3)event);
   }

   final SourceTracker owner;
}
