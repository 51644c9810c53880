package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The edit that a finished clip bounce applies to the project: its message is checked against the
 * job, which closes it when a bounced clip belongs to another project than the job's.
 */
class BounceTransaction extends ProductDefinition {
    final AudioClipSelection selection;

    BounceTransaction(final AudioClipSelection selection) {
        super();
        this.selection = selection;
    }

    @Override
    protected void write(final MessageWriter writer) {
        AudioClipSelection.access$1400(this.selection, writer);
    }
}
