/*
 * Product definition that writes its owner track's input reference to the message writer; the
 * owner is fixed at construction.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class SendNameAdapter extends ProductDefinition {
   final Track3 owner;

   SendNameAdapter(Track3 owner) {
      this.owner = owner;
   }

   @Override
   protected void write(MessageWriter writer) {
      writer.write(this.owner.getInputRef());
   }
}
