package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Follows the binding of a sends panel: the context the binding now holds becomes the panel's
 * context (a context that is not a sends context leaves it as it is).
 */
class SplitterListener implements EventListener {
   final SendsPanel owner;

   SplitterListener(final SendsPanel owner) {
      this.owner = owner;
   }

   @Override
   public void eventOccurred(final Object event) {
      final Object value = event instanceof ValuePair3 ? ((ValuePair3) event).getNewValue() : event;
      if (value instanceof Context2) {
         owner.bindContext((Context2) value);
      }
   }
}
