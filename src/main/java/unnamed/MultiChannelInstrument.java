/*
 * Keeps note lanes across the sixteen MIDI channels and moves notes between pitch lanes. The
 * lifecycle hooks (initialize, group and source reads, writes) each call the parent first, then
 * refresh the sixteen channel objects and their usage flags. Adding, removing or clearing lanes
 * schedules one usage update, deferred until the processor lookup is ready when one exists, with a
 * pending flag collapsing repeated requests. transposeNotes detaches the given notes, rebuilds
 * lane contents, and reattaches each note in the lane for its channel and new pitch. Three further
 * plain lists, with indexed set, insert and observer registration, are kept apart from the lanes.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.ElementRegistry;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.serial.ScopedSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiChannelInstrument extends NoteChannelBase implements NoteStore
{
    /**
     * initFrom sets the format and channels, then initialize refreshes the channels once more.
     * Validity is asserted only when assertions are enabled.
     */
    public static MultiChannelInstrument create(TimeUnitFormat timeUnitFormat)
    {
        MultiChannelInstrument instrument = new MultiChannelInstrument();
        instrument.initFrom(timeUnitFormat);
        instrument.initialize();
        assert Asserts.check(instrument.isValid());
        return instrument;
    }

    protected MultiChannelInstrument()
    {
    }

    protected final void initFrom(TimeUnitFormat format)
    {
        super.setFormat(format);
        setupChannels();
    }

    @Override
    public void initialize()
    {
        super.initialize();
        refreshChannels();
    }

    @Override
    protected void initFrom(Group group)
    {
        super.initFrom(group);
        refreshChannels();
    }

    @Override
    public void readFrom(ScopedSource source) throws InvalidDocumentException
    {
        super.readFrom(source);
        refreshChannels();
    }

    @Override
    public void writeTo(ScopedSource sink)
    {
        super.writeTo(sink);
        refreshChannels();
    }

    private void refreshChannels()
    {
        // Covers indices 0 through 15 inclusive, one per MIDI channel; usage flags are recomputed
        // once all sixteen are added.
        for (int channelIndex = 0; channelIndex <= 15; ++channelIndex)
        {
            MidiChannel midiChannel = MidiChannel.forIndex(channelIndex);
            addChannel(midiChannel);
        }
        updateChannelUsage();
    }

    @Override
    public LaneModel getModel()
    {
        return LaneModel.INSTRUMENT;
    }

    @Override
    protected boolean allowsMultipleChannels()
    {
        return true;
    }

    @Override
    protected Comparator getComparator()
    {
        return NoteComparators.BY_POSITION;
    }

    public ChannelNotes getNoteAt(int x, int y)
    {
        return ChannelNotes.of(TimeUnitFormat.BEATS, x, y);
    }

    @Override
    public int getMinChannel()
    {
        // An empty instrument reports 0 here and 127 from getMaxChannel, the full MIDI range.
        // Otherwise both methods return the extremes of the lanes' channels; for example, lanes on
        // channels 3 and 9 give 3 and 9.
        if (size() == 0)
        {
            return 0;
        }
        int minChannel = 127;
        for (ChannelNotes channelNotes : (List<ChannelNotes>) getChannelList())
        {
            minChannel = Math.min(channelNotes.getChannel(), minChannel);
        }
        return minChannel;
    }

    @Override
    public int getMaxChannel()
    {
        if (size() == 0)
        {
            return 127;
        }
        int maxChannel = 0;
        for (ChannelNotes channelNotes : (List<ChannelNotes>) getChannelList())
        {
            maxChannel = Math.max(channelNotes.getChannel(), maxChannel);
        }
        return maxChannel;
    }

    /**
     * Moves the given notes by delta; with {@link NoteFilterMode#USED_AND_NAMED_NOTES} the pitches are mapped onto filteredNotes instead.
     */
    public void transposeNotes(List notes, int delta, NoteFilterMode mode, int[] filteredNotes)
    {
        // filteredNotes must be non-null in every mode, because its length is read before the mode
        // is checked. A zero delta, or the used-notes mode with no filtered notes, leaves
        // everything unchanged.
        boolean byUsedNotes = mode.equals(NoteFilterMode.USED_AND_NAMED_NOTES);
        int len = filteredNotes.length;
        if (delta == 0 || byUsedNotes && len == 0)
        {
            return;
        }
        Map mapping = null;
        boolean ascending = delta > 0;
        int maxIndex = Math.max(0, len - 1);
        if (byUsedNotes && len > 0)
        {
            assert Asserts.check(filteredNotes != null);
            assert Asserts.check(len > 0);
            List keys = TransposeMath.keysOf(notes);
            List allowedNotes = new ArrayList<Integer>();
            for (int col = 0; col < len; col++)
            {
                allowedNotes.add(filteredNotes[col]);
            }
            List filterNotes = allowedNotes;
            // The mapping is anchored at one end of filteredNotes and ends delta steps along it,
            // clamped to the array. With {60, 62, 64, 65}, delta 2 gives root 60 and last 64,
            // delta 10 gives last 65, and delta -1 gives root 65 and last 64.
            int rootNote = ascending ? filteredNotes[0] : filteredNotes[maxIndex];
            int lastNote = ascending ? filteredNotes[Math.min(delta, maxIndex)] : filteredNotes[Math.max(maxIndex + delta, 0)];
            mapping = TransposeMath.buildMapping(keys, filterNotes, rootNote, lastNote);
        }
        // New pitches and original channels are computed for every note before anything is
        // changed, so each channel is captured before its note moves.
        int[] adjustedValues = new int[notes.size()];
        int[] channels = new int[notes.size()];
        for (int i = 0; i < notes.size(); i++)
        {
            InstrumentNote note = (InstrumentNote) notes.get(i);
            channels[i] = note.getChannel();
            if (mapping != null)
            {
                // Each note's pitch must be a key of the mapping, since the looked-up value is
                // unboxed to int.
                adjustedValues[i] = (int) mapping.get(note.getPitch());
            } else
            {
                adjustedValues[i] = note.getPitch() + delta;
            }
            // One out-of-range pitch aborts the whole transpose with no note moved; for example,
            // pitch 120 with delta 10 gives 130.
            if (adjustedValues[i] < 0 || adjustedValues[i] > 127)
            {
                // prevent going out of the MIDI pitch range
                return;
            }
        }
        Collection noteSet = new HashSet(notes);
        Map laneNotesBuffer = new HashMap();
        Collection referenceBuffer2 = new HashSet();
        // Sorts the moved notes by owning lane, collects every lane's references and marks every
        // lane changed. The assert after the loop requires each moved note to belong to one of
        // these lanes.
        for (Lane lane2 : (List<Lane>) getChannelList())
        {
            Collection l = noteSet;
            final Lane lane = lane2;
            List laneNotes = LaneListUtils.extract(l, clipElement -> ((ClipElement) clipElement).getOwnerLane() == lane);
            if (!laneNotes.isEmpty())
            {
                laneNotesBuffer.put(lane2, laneNotes);
                noteSet.removeAll(laneNotes);
            }
            referenceBuffer2.addAll(lane2.getReferences());
            lane2.markChanged();
        }
        assert Asserts.check(noteSet.isEmpty());
        // Each note is detached from its current track before the lanes are rebuilt and before it
        // is placed again.
        for (TimedEvent note : (List<TimedEvent>) notes)
        {
            TimedContainer4 track = note.getTrack();
            track.detach(note, false);
        }
        // If a moved note is referenced from any lane, each lane's remaining elements are replaced
        // by registered copies. Otherwise the lanes keep their remaining elements.
        boolean regenerateReferences = LaneListUtils.anyIn(notes, referenceBuffer2);
        if (regenerateReferences)
        {
            for (Lane lane2 : (List<Lane>) getChannelList())
            {
                // Snapshots the elements before clearing, so they can be re-added afterwards.
                List previousElements = new ArrayList(lane2.getElements());
                lane2.clearElements();
                for (Object element: previousElements)
                {
                    ClipElement clipElement = (ClipElement) element;
                    ClipElement clonedElement = clipElement.copy();
                    ElementRegistry.register(clonedElement);
                    lane2.addElement(clonedElement);
                }
            }
        } else
        {
            for (Lane lane2 : (List<Lane>) getChannelList())
            {
                List previousElements = new ArrayList(lane2.getElements());
                lane2.clearElements();
                for (Object element : previousElements)
                {
                    lane2.addElement((ClipElement) element);
                }
            }
        }
        HashMap laneDirtyElements = new HashMap();
        // For each moved note, finds or creates its target lane (original channel, new pitch) and
        // gathers that lane's elements between the note's start and end. A set per lane keeps an
        // element overlapped by several moved notes from being collected twice.
        for (int i = 0; i < notes.size(); i++)
        {
            InstrumentNote note = (InstrumentNote) notes.get(i);
            ChannelNotes channelNotes = getOrCreateNote(channels[i], adjustedValues[i], true);
            List nestedClipElements = channelNotes.collectNotes(note.getStartTime(), note.getEndTime());
            if (!nestedClipElements.isEmpty())
            {
                HashSet elementBuffer;
                if (laneDirtyElements.containsKey(channelNotes))
                {
                    elementBuffer = (HashSet) laneDirtyElements.get(channelNotes);
                } else
                {
                    elementBuffer = new HashSet<>();
                    laneDirtyElements.put(channelNotes, elementBuffer);
                }
                for (Object nestedClipElement : nestedClipElements)
                {
                    elementBuffer.add((ClipElement) nestedClipElement);
                }
            }
        }
        // A registered copy of each gathered element is inserted into the lane it was gathered
        // from.
        for (Map.Entry entry : (Set<Map.Entry>) laneDirtyElements.entrySet())
        {
            Lane lane2 = (Lane) entry.getKey();
            HashSet l = (HashSet) entry.getValue();
            for (Object element : l)
            {
                ClipElement clipElement = (ClipElement) element;
                ClipElement clonedElement = clipElement.copy();
                ElementRegistry.register(clonedElement);
                lane2.insertElement(clonedElement);
            }
        }
        // The last pass places each note: it fetches the target lane again, inserts the note's
        // time range, then adds and attaches the note there.
        for (int i = 0; i < notes.size(); i++)
        {
            InstrumentNote note = (InstrumentNote) notes.get(i);
            ChannelNotes channelNotes = getOrCreateNote(channels[i], adjustedValues[i], true);
            channelNotes.insertRange(note.getStartTime(), note.getEndTime());
            channelNotes.addNote(note);
            channelNotes.attachNote(note);
        }
    }

    public ChannelNotes getOrCreateNote(int channelIndex, int channelType, boolean selected)
    {
        return (ChannelNotes) super.ensureLane(channelIndex, channelType, selected);
    }

    public ChannelNotes findNote(int channelIndex, int channelType, boolean selected)
    {
        return (ChannelNotes) super.findLane(channelIndex, channelType, selected);
    }

    public ChannelNotes findNoteInRange(int channelIndex, int channelType, boolean selected)
    {
        return (ChannelNotes) super.findLaneInRange(channelIndex, channelType, selected);
    }

    @Override
    public void removeChannels(int activeMask)
    {
        if (activeMask == 0)
        {
            return;
        }
        // Bit n of activeMask selects channel n; for example, 5 (binary 101) removes lanes on
        // channels 0 and 2. The index only advances past a kept lane, because removing one shifts
        // the next lane into position i.
        for (int i = 0; i < size(); )
        {
            ChannelNotes laneBase;
            int channelIndex = (laneBase = getChannelAt(i)).getChannelIndex();
            if ((activeMask & 1 << channelIndex) != 0)
            {
                removeLane(laneBase, i, true);
            } else
            {
                i++;
            }
        }
    }

    /**
     * Set while a usage update is scheduled and cleared once it has run.
     */
    private boolean layoutPending;

    @Override
    public void addLane(Lane laneBase, int channelType)
    {
        super.addLane(laneBase, channelType);
        scheduleLayout();
    }

    @Override
    protected void removeLane(Lane laneBase, int channelType, boolean selected)
    {
        super.removeLane(laneBase, channelType, selected);
        scheduleLayout();
    }

    @Override
    protected void clearLanes()
    {
        super.clearLanes();
        scheduleLayout();
    }

    /**
     * Requests arriving while an update is pending are dropped, and the single pending update
     * reads the lanes when it runs, so it covers those requests too. Without a processor lookup,
     * the update runs at once.
     */
    private void scheduleLayout()
    {
        if (layoutPending)
        {
            return;
        }
        layoutPending = true;
        ProcessorLookup processors = getProcessorLookup();
        if (processors != null)
        {
            processors.whenReady(() ->
            {
                updateChannelUsage();
                layoutPending = false;
            });
        } else
        {
            updateChannelUsage();
            layoutPending = false;
        }
    }

    private void updateChannelUsage()
    {
        // Lane channel indices must lie in 0..15 to index this array. Each MIDI channel is marked
        // used when some lane sits on it, and the layouter receives both the channel list and a
        // copy sorted by ChannelComparator.
        boolean[] usedChannels = new boolean[16];
        for (ChannelNotes channelNotes : (List<ChannelNotes>) getChannelList())
        {
            usedChannels[channelNotes.getChannelIndex()] = true;
        }
        List channelList = getMidiChannels();
        for (MidiChannel channel : (List<MidiChannel>) channelList)
        {
            channel.setUsed(usedChannels[channel.getIndex()]);
        }
        ArrayList channelListCopy = new ArrayList<>(channelList);
        ChannelComparator comparator = new ChannelComparator();
        Collections.sort(channelListCopy, comparator);
        new ChannelLayouter(this).layout(channelList, channelListCopy);
    }

    /**
     * These overrides route the generic lane lookups to the ChannelNotes-typed methods, passing x
     * and y as channel index and channel type. getLane instead builds a new ChannelNotes in beats
     * from x and y without searching the lanes.
     */
    @Override
    public IndexedLane getIndexedLane(int x, int y, boolean selected)
    {
        return findNoteInRange(x, y, selected);
    }

    @Override
    public IndexedLane getOrCreateIndexedLane(int x, int y, boolean selected)
    {
        return getOrCreateNote(x, y, selected);
    }

    @Override
    public Lane findLaneInRange(int x, int y, boolean selected)
    {
        return findNoteInRange(x, y, selected);
    }

    @Override
    public Lane findLane(int x, int y, boolean selected)
    {
        return findNote(x, y, selected);
    }

    @Override
    public Lane ensureLane(int x, int y, boolean selected)
    {
        return getOrCreateNote(x, y, selected);
    }

    @Override
    public Lane getLane(int x, int y)
    {
        return getNoteAt(x, y);
    }

    /*
     * The three list properties the polyphonic note timeline type reads and writes by id
     * (channels 6361, timelines 6347, note channels 10031), each with the observers registered
     * on it.
     */
    List channels = new ArrayList();
    List items = new ArrayList();
    List notes = new ArrayList();
    private final List channelObservers = new ArrayList();
    private final List itemObservers = new ArrayList();
    private final List noteObservers = new ArrayList();

    public List getChannels() { return channels; }
    public List getItems() { return items; }
    public List getNotes() { return notes; }

    /** The notes, as a list that follows them. */
    @Override
    public MessageList getNoteList() {
        return new MessageList() {
            @Override
            public int size() {
                return notes.size();
            }

            @Override
            public Object get(int index) {
                return notes.get(index);
            }
        };
    }

    /** An instrument stands in no cell: only note clips carry a cell position (see NoteEditorClipLayer). */
    @Override
    public int getX() {
        return 0;
    }

    @Override
    public int getY() {
        return 0;
    }

    public int getChannelCount() { return channels.size(); }
    public int getItemCount() { return items.size(); }
    public int getNoteCount() { return notes.size(); }

    public Group getItem(int index) { return (Group) items.get(index); }
    public Group getNote(int index) { return (Group) notes.get(index); }

    /**
     * Each of these returns -1 when the entry is absent.
     */
    public int indexOfChannel(Group entry) { return channels.indexOf(entry); }
    public int indexOfItem(Group entry) { return items.indexOf(entry); }
    public int indexOfNote(Group entry) { return notes.indexOf(entry); }

    public void setChannel(Group entry, int index) { putElement(channels, entry, index); }
    public void setItem(Group entry, int index) { putElement(items, entry, index); }
    public void setNote(Group entry, int index) { putElement(notes, entry, index); }

    /** With the flag set the entry is inserted at the index, otherwise it takes that place. */
    public void setChannelFlag(Group entry, int index, boolean insert) { placeElement(channels, entry, index, insert); }
    public void setItemFlag(Group entry, int index, boolean insert) { placeElement(items, entry, index, insert); }
    public void setNoteFlag(Group entry, int index, boolean insert) { placeElement(notes, entry, index, insert); }

    public void clearChannels() { channels.clear(); }
    public void clearItems() { items.clear(); }
    public void clearNotes() { notes.clear(); }

    /**
     * Registering the same observer twice keeps two entries, and each remove call drops one of
     * them.
     */
    public void setChannelReference(ListObserver observer) { channelObservers.add(observer); }
    public void setItemReference(ListObserver observer) { itemObservers.add(observer); }
    public void setNoteReference(ListObserver observer) { noteObservers.add(observer); }

    public void removeChannelReference(ListObserver observer) { channelObservers.remove(observer); }
    public void removeItemReference(ListObserver observer) { itemObservers.remove(observer); }
    public void removeNoteReference(ListObserver observer) { noteObservers.remove(observer); }

    /**
     * Replaces the entry at index when one exists, otherwise appends; with two entries, index 5
     * puts the new entry at position 2. A negative index makes set throw.
     */
    private static void putElement(List list, Group entry, int index)
    {
        if (index < list.size())
        {
            list.set(index, entry);
        }
        else
        {
            list.add(entry);
        }
    }

    /**
     * Insertion clamps the index to the list size, so index 5 on a two-entry list inserts at the
     * end; a negative index makes add throw.
     */
    private static void placeElement(List list, Group entry, int index, boolean insert)
    {
        if (insert)
        {
            list.add(Math.min(index, list.size()), entry);
        }
        else
        {
            putElement(list, entry, index);
        }
    }
}
