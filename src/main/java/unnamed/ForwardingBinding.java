/*
 * A ProductDefinition that writes exactly one value, the plugin info its source returns at write
 * time.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class ForwardingBinding extends ProductDefinition {
   final PluginInfoSource source;
   final OwnerReference owner;

   ForwardingBinding(final OwnerReference owner, final PluginInfoSource source) {
      this.owner = owner;
      this.source = source;
   }

   @Override
   protected void write(MessageWriter writer) {
      writer.writeValue(this.source.getPluginInfo());
   }
}
