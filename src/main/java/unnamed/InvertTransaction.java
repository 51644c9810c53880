package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The undoable edit that flips the enabled state of each chosen item: the items record their own changes
 * as they are made, so the edit writes nothing more and closes as one undo step.
 */
final class InvertTransaction extends ProductDefinition
{
    @Override
    protected void write(final MessageWriter writer)
    {
    }
}
