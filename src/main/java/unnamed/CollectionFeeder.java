/*
 * Holds clip references and their owning action; feeding items writes each reference's clip to the
 * given writer in the collection's iteration order, so an empty collection writes nothing.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Collection;

class CollectionFeeder extends  ProductDefinition {

    @Override
    protected void feedItems(final MessageWriter writer) {
        for (final ClipRef ref : this.items) {
            writer.write(ref.getClip());
        }
    }

    CollectionFeeder(final AbstractClipAction owner, final Collection<ClipRef> locators) {
        this.owner = owner;
        this.items = locators;
    }

    final Collection<ClipRef> items;
    final AbstractClipAction owner;
}
