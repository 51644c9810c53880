/*
 * Insert action that places clipboard tracks at a track header insertion point. It forwards the
 * replace flag, the callback and the base mode to the document's insertTracks.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

class TrackHeaderInsertAction extends InsertActionBase
{
   /**
    * Passed unchanged to insertTracks on each execute.
    */
   private final boolean replaceExisting;

   public TrackHeaderInsertAction(final TrackClipboard clipboard,
         final TrackHeaderInsertionPoint insPoint, final boolean replaceExisting)
   {
      super(clipboard, insPoint, 0);
      this.replaceExisting = replaceExisting;
   }

   @Override
   public void execute(ResultCallback callback)
   {
      getDocument().insertTracks(getClipboard(), getInsertionPoint(),
         replaceExisting, callback, getMode());
   }
}
