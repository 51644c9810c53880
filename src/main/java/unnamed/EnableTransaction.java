/*
 * Product definition whose write step adds nothing to the message writer.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

final class EnableTransaction extends ProductDefinition
{
    @Override
    protected void write(final MessageWriter writer) {
    }
}
