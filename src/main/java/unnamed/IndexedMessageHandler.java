/*
 * Writes one entry of a MultisampleContainer: its write hook asks the container to write the entry
 * at the index fixed when the handler was built.
 */
package unnamed;

class IndexedMessageHandler extends com.drarovan.ramona.core.ProductDefinition {

        IndexedMessageHandler(MultisampleContainer container, final int index) {
            this.owner = container;
            this.index = index;
        }

        @Override
        protected void write(com.drarovan.ramona.core.MessageWriter writer)
        {
            owner.writeEntry(writer, index);
        }

        final int index;
        final MultisampleContainer owner;
    }
