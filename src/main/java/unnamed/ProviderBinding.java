/*
 * Product definition whose written message is just the provider's product id, read from the
 * provider each time write runs.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class ProviderBinding extends ProductDefinition
{
   final ProductProvider provider;


   ProviderBinding(final ProductProvider binding)
   {
      provider = binding;
   }


   @Override
   protected void write(final MessageWriter writer)
   {
      writer.write(provider.getProductId());
   }

}
