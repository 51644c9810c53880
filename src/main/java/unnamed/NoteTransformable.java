/*
 * Note access extended with a time offset and with insertion of one note, or of notes from a
 * ClipSource2, at a time and duration with lane options.
 */
package unnamed;

import unnamed.AbstractLanePanel.LaneOptions;

public interface NoteTransformable extends NoteAccess
{
    public double getTimeOffset ();


    public void insertNote (final double startTime, final double duration, final LaneOptions options);

    public void insertNotes (final ClipSource2 tuple,
                                              final double time, final double duration,
                                              int doubleCopy, final LaneOptions options);
}
