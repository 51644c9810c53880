/*
 * Keeps an owner group and a list of pending entries, and on write passes both, with the writer,
 * to TypedTreeGroup.writeEntries.
 */
package unnamed;

import java.util.List;

class ListForwardingHandler extends com.drarovan.ramona.core.ProductDefinition
{
   /**
    * Kept by reference, not copied, so changes the caller makes to the list show up in the next
    * write.
    */
   final List pending;

   ListForwardingHandler( final TypedTreeGroup owner,
      final List pending )
   {
      this.owner = owner;
      this.pending = pending;
   }

   @Override
   protected void write( final com.drarovan.ramona.core.MessageWriter writer )
   {
      TypedTreeGroup.writeEntries( owner, writer, pending );
   }

   final TypedTreeGroup owner;
}
