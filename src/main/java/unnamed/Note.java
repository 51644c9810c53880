package unnamed;

/**
 * A note event: pitch, velocity and gain, its place in time, and the target that plays it.
 */
public interface Note extends ItemFilter {
   int getPitch();

   double getVelocity();

   /** Sets the note's velocity (0 to 1). */
   void setVelocity(double velocity);

   double getGain();

   double getLevel();

   int getVoice();

   int getKeyIndex();

   int getLaneIndex();

   double getStart();

   double getEnd();

   double getDuration();

   double getStartTime();

   double getEndTime();

   String getText();

   boolean isMuted();

   boolean isValid();

   MidiNoteTarget getTarget();

   MidiNoteTarget getNoteTarget();

   MidiNoteTarget getDestination();

   /**
    * The target whose notes this note belongs to, where edits of the whole sequence go.
    */
   MidiNoteTarget getSequence();

   boolean isMarkedBy(SelectionMarker marker);

   boolean matches(SelectionMarker marker);
}
