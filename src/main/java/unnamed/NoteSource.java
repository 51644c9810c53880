/*
 * Contract for a note-bearing value source: timeline, volume, name, mute state, note count and
 * index, value range and lookups, and adding notes.
 */
package unnamed;

public interface NoteSource extends ValueSourceBase
{
    ClipTimeline getTimeline();
    
    double getVolume();
    
    void setVolume(final double p0);
    
    String getName();
    
    boolean isMuted();
    
    int getNoteCount();
    
    int getIndex();
    
    double getValueAt(final boolean p0, final int p1);
    
    /**
     * Lower bound of the source's values; getMax gives the upper one.
     */
    double getMin();
    
    double getMax();
    
    OrderedMarker getMarker(final int p0, final boolean p1);
    
    void addNotes(final String p0, final double[] p1, final double[] p2, final double[] p3, final boolean p4, final double p5, final PitchEntry2 p6);
    
    /**
     * Same as the overload above, without the PitchEntry2 argument.
     */
    void addNotes(final String p0, final double[] p1, final double[] p2, final double[] p3, final boolean p4, final double p5);
    
    boolean isNoteAllowed(final int p0, final PaintTarget p1);

    /** The key of the note the source is on. */
    Object getNoteKey();

    /** What the source holds for the value target. */
    Object lookup(ValueTarget target);
}
