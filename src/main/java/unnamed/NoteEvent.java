package unnamed;

/**
 * A note as an event of a track: its channel and key, its start, its source and the parameter
 * that its values belong to.
 */
public interface NoteEvent extends NoteItem, ParentNode, ClipSource {
   int getChannel();

   int getKey();

   double getStartTime();

   boolean isEnabled();

   Object getSource();

   ModulatedParameter getParameter();

   double getValue(ValueTarget target);

   /** The note's start, in ticks. */
   int getTick();

   /** The clip element that holds the note. */
   ClipElement getClipElement();

   /** The track the note lies on: NoteItem's answer, which is also the track of the note as a source. */
   @Override
   default Track2 getTrack() {
      return (Track2) NoteItem.super.getTrack();
   }
}
