/*
 * Wraps a ZoneGroupParameters as a product definition whose write step emits nothing to the
 * writer.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class OwnerAdapter extends ProductDefinition
{
    final ZoneGroupParameters owner;


    OwnerAdapter(final ZoneGroupParameters parameters)
    {
        this.owner = parameters;
    }


    @Override
    protected void write(final MessageWriter writer)
    {
    }
}
