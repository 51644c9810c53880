/*
 * Writes the name of each entry's TrackInfo to a MessageWriter in the collection's iteration
 * order, one writer.add per track; entries whose TrackInfo is null are skipped.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

///////////////////////////////////////////////////////////////////////////////////////
// TRACK NAME COLLECTOR - this is used to collect the track names
///////////////////////////////////////////////////////////////////////////////////////
class TrackNameCollector extends com.drarovan.ramona.core.ProductDefinition
{
   TrackNameCollector( TrackListModel owner, Collection tracks )
   {
      this.owner = owner;
      this.tracks = tracks;
   }

   @Override
   protected void write( com.drarovan.ramona.core.MessageWriter writer )
   {
      Iterator iterator = this.tracks.iterator();

      while( iterator.hasNext() )
      {
         TrackEntry track = ( TrackEntry )iterator.next();
         TrackInfo info = track.getTrackInfo();
         // Checked only when assertions are on for TrackListModel, since assertionsDisabled is
         // taken from that class; with them off, the null test below skips the entry instead of
         // failing.
         if( !assertionsDisabled && !Asserts.check( info != null ) )
         {
            throw new AssertionError();
         }

         if( info != null )
         {
            writer.add( info.getName() );
         }
      }

   }

   static final boolean assertionsDisabled = !TrackListModel.class.desiredAssertionStatus();
   final Collection tracks;
   final TrackListModel owner;
}
