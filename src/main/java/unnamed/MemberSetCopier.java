/*
 * Writes the id of each member of a set to a message writer, in the set's iteration order.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Set;

class MemberSetCopier extends ProductDefinition
{
   MemberSetCopier( MemberOwner owner, Set members )
   {
      this.owner = owner;
      this.members = members;
   }

   @Override
   protected void write( MessageWriter writer )
   {
      // Every element must be a SetMember; any other type fails with a cast exception while
      // writing.
      for ( SetMember member : (Set<SetMember>)members )
      {
         writer.write( member.getId() );
      }
   }
   final Set members;

   final MemberOwner owner;
}
