/*
 * Writes, for each note entry in the given list, the track of that entry's time context, as a
 * device base, into an ObjectSink, in list order.
 */
package unnamed;

import com.drarovan.ramona.core.ObjectSink;
import com.drarovan.ramona.core.ObjectSource;

import java.util.List;

class EntryListWriter
    extends ObjectSource
{
    final List items;
    final NoteClipboardHandler owner;

    EntryListWriter(final NoteClipboardHandler noteClipboardHandler, final List items)
    {
        super();
        owner = noteClipboardHandler;
        this.items = items;
    }

    @Override
    protected void writeItems(final ObjectSink target)
    {
        // Every element must be a NoteEntry, or the cast throws ClassCastException.
        for (final NoteEntry item : (List<NoteEntry>) items) {
            target.write(item.getTimeContext().getContext().getTrack().asDeviceBase());
        }
    }
}
