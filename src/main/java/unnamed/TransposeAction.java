/*
 * Holds the owning action and the clips; its write step passes each clip in turn to the message
 * writer.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Collection;

/**
 * The undoable transposition of clips: it writes the clips it changes.
 */
public class TransposeAction extends ProductDefinition {

    final AbstractClipAction owner;
    final Collection clips;

    public TransposeAction(final AbstractClipAction owner, final Collection clips) {
        this.owner = owner;
        this.clips = clips;
    }

    @Override
    protected void write(final MessageWriter writer) {
        // One write per clip, in the collection's iteration order; an empty collection writes
        // nothing.
        for (final Object clip : clips) {
            writer.write(clip);
        }
    }
}
