package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.control_surface.values.RangedValueTarget;

/**
 * A clip of notes: its notes by channel and key sit in the lanes of its lane container, one lane a
 * key and channel; its timeline, and inserting notes. It is the clip a track makes for notes and
 * the note clip a controller edits.
 */
public class NoteClip extends InstrumentNoteClipEventNode implements ClipObject, NoteData, RenderStyle, LineOptions,
    com.drarovan.flt.widget.core.timeline.ClipView, SelectionMarker
{
  private final Setting hasColor = new Setting(Boolean.FALSE);
  private final Setting launchQuantization = new Setting("default");
  private final Setting legato = new Setting(Boolean.FALSE);
  private final Setting useLoopStartAsQuantizationReference = new Setting(Boolean.FALSE);
  private final ContentSettings contentSettings = new ContentSettings();
  private final ChangeSupport playbackPositionListeners = new ChangeSupport();
  private NoteTimelineParameter timeline;

  protected NoteClip(final double start, final double length)
  {
    super(start, length);
    addFeatureSource(() -> ClipFeature.NOTES);
  }

  public static NoteClip create(final double start, final double length)
  {
    return new NoteClip(start, length);
  }

  /** Writes the clip, its loop settings, then its notes, lane by lane. */
  @Override
  public void write(final com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException
  {
    super.write(writer);
    writer.write("loop_enabled", Boolean.valueOf(getLoopProperties().isLoopEnabled()));
    writer.write("loop_start", Double.valueOf(((Number) getLoopProperties().getLoopStart().getValue()).doubleValue()));
    writer.write("loop_end", Double.valueOf(((Number) getLoopProperties().getLoopEnd().getValue()).doubleValue()));
    final List<Object> notes = new ArrayList<>();
    for (final Lane lane : getNoteLanes()) {
      for (final Object element : lane.getElements()) {
        if (element instanceof InstrumentNote) {
          notes.add(element);
        }
      }
    }
    writer.writeObjects("notes", notes);
  }

  /** Reads the clip, its loop settings, then its notes into the lanes of their channels and keys. */
  @Override
  public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException
  {
    super.readFrom(reader);
    getLoopProperties().setLoopEnabled(reader.readBoolean("loop_enabled", false));
    getLoopProperties().getLoopStart().setValue(Double.valueOf(reader.readDouble("loop_start", 0.0)));
    getLoopProperties().getLoopEnd().setValue(Double.valueOf(reader.readDouble("loop_end", 0.0)));
    final AbstractLaneContainer container = getLaneContainer();
    for (final DocumentRewriter object : reader.readList("notes")) {
      final InstrumentNote note = InstrumentNote.create(0.0, 0.0, 1.0f);
      note.readFrom(new com.drarovan.ramona.serial.DocumentReader(object));
      container.getOrCreateLane(note.getKey(), note.getChannel(), true).addNoteEvent(note);
    }
  }

  /** The notes of a note clip are kept in an instrument note content, by channel and key. */
  @Override
  protected GroupTrack2 createContent()
  {
    return ValueSnapshot.create(TimeUnitFormat.BEATS);
  }

  @Override
  public Clip copy()
  {
    final NoteClip copy = copyInto(new NoteClip(getStart(), getLength()));
    copy.setName(getName());
    copy.setColor(color);
    copy.hasColor.setValue(hasColor.getValue());
    copy.launchQuantization.setValue(launchQuantization.getValue());
    copy.legato.setValue(legato.getValue());
    copy.useLoopStartAsQuantizationReference.setValue(useLoopStartAsQuantizationReference.getValue());
    for (final Lane lane : getNoteLanes()) {
      for (final Object element : lane.getElements()) {
        if (element instanceof InstrumentNote) {
          final InstrumentNote note = (InstrumentNote) element;
          final InstrumentNote noteCopy = InstrumentNote.create(note.getStartTime(), note.getEndTime(), (float) note.getVelocity());
          noteCopy.setKey(note.getKey());
          noteCopy.setChannel(note.getChannel());
          copy.getLaneContainer().getOrCreateLane(note.getKey(), note.getChannel(), true).addNoteEvent(noteCopy);
        }
      }
    }
    return copy;
  }

  @Override
  public LaneModel getTrackType()
  {
    return LaneModel.INSTRUMENT;
  }

  @Override
  public EntryKey getTrackInfo()
  {
    return EntryKey.INSTRUMENT;
  }

  /** The notes in the lanes of the clip. */
  @Override
  public int getNoteCount()
  {
    int count = 0;
    for (final Lane lane : getNoteLanes()) {
      for (final Object element : lane.getElements()) {
        if (element instanceof InstrumentNote) {
          count++;
        }
      }
    }
    return count;
  }

  /** The lanes of the clip's lane container; none while it has no container. */
  private List<Lane> getNoteLanes()
  {
    final AbstractLaneContainer container = getLaneContainer();
    return container != null ? new ArrayList<>(container.getLanes()) : new ArrayList<>();
  }

  // The note clip

  /** The note row of a channel and key is the lane of the clip for that key and channel. */
  public NoteKeyMap getNoteKeyMap()
  {
    return (channel, key, create) -> {
      final AbstractLaneContainer container = getLaneContainer();
      return container != null ? container.getOrCreateLane(key, channel, create) : null;
    };
  }

  /**
   * The clip's timeline parameter (ClipModel) is also the timeline of its notes: it tells where the
   * clip plays and removes the notes of a time range.
   */
  @Override
  public NoteTimelineParameter getTimeline()
  {
    if (timeline == null) {
      timeline = new NoteTimelineParameter();
    }
    return timeline;
  }

  /** The clip may be read where its group may be accessed. */
  public Access getAccess()
  {
    return this::canAccess;
  }

  /** Changes below the clip are told to the clip's listeners. */
  public Notifier getHierarchyNotifier()
  {
    return new Notifier() {
      @Override
      public void addListener(final EventListener listener)
      {
        NoteClip.this.addListener(listener);
      }

      @Override
      public void removeListener(final EventListener listener)
      {
        NoteClip.this.removeListener(listener);
      }
    };
  }

  /** Tells the playback position listeners where the clip plays. */
  @Override
  public void playFrom(final double offset, final boolean quantized, final boolean retrigger)
  {
    super.playFrom(offset, quantized, retrigger);
    playbackPositionListeners.fireValueChanged(this, Double.valueOf(offset), null);
  }

  /** Inserts a note and adds it to the selection of the given context. */
  public void insertNote(final double time, final double duration, final int channel, final int key, final float velocity,
      final Object selectionContext)
  {
    final InstrumentNote note = InstrumentNote.create(time, time + duration, velocity);
    note.setKey(key);
    note.setChannel(channel);
    addNote(note, null, key, channel);
    if (selectionContext instanceof NoteSelection && note.getParent() != null) {
      ((NoteSelection) selectionContext).add(note);
    }
  }

  // ClipObject

  @Override
  public void setName(final String name)
  {
    rename(name);
  }

  @Override
  public ClipContentSettings getContentSettings()
  {
    return contentSettings;
  }

  @Override
  public Listenable getHasColor()
  {
    return hasColor;
  }

  @Override
  public Listenable getLaunchQuantization()
  {
    return launchQuantization;
  }

  @Override
  public Listenable getLegato()
  {
    return legato;
  }

  @Override
  public Listenable getUseLoopStartAsQuantizationReference()
  {
    return useLoopStartAsQuantizationReference;
  }

  @Override
  public NoteLaneContainer getNoteLaneContainer()
  {
    return () -> {
      final ArrayMessageList lanes = new ArrayMessageList();
      lanes.addAll(getNoteLanes());
      return lanes;
    };
  }

  @Override
  public Object getAncestor(final Class type)
  {
    return findAncestor(type);
  }

  /** Repeats the notes of the clip after its end and doubles its length. */
  @Override
  public void duplicateContent()
  {
    final double length = getLength();
    for (final Lane lane : getNoteLanes()) {
      for (final Object element : new ArrayList<Object>(lane.getElements())) {
        if (element instanceof InstrumentNote) {
          final InstrumentNote note = (InstrumentNote) element;
          final InstrumentNote repeat = InstrumentNote.create(note.getStartTime() + length, note.getEndTime() + length,
              (float) note.getVelocity());
          repeat.setKey(note.getKey());
          repeat.setChannel(note.getChannel());
          lane.addNoteEvent(repeat);
        }
      }
    }
    setLength(length * 2);
  }

  /** Moves every note by the semitones, as one undo step; a note that would leave the keys 0 to 127 stays. */
  @Override
  public void transpose(final int semitones)
  {
    transpose(semitones, getNotes());
  }

  // The selection marker of the note editors: the clip their notes are drawn in, added to and changed in

  /** The keys that the clip's notes lie on, highest first, each an entry known by its key. */
  @Override
  public ObservableList getEntries()
  {
    final ObservableList entries = new ObservableList();
    getNotes().stream().map(InstrumentNote::getKey).distinct().sorted(java.util.Comparator.reverseOrder())
        .forEach(key -> entries.add((IndexedEntry) () -> key));
    return entries;
  }

  /** Sets the velocity of the clip's notes on the key and channel that lie between start and end. */
  @Override
  public void updateNote(final double start, final double end, final int key, final int channel, final float velocity,
      final NoteSelection selection)
  {
    for (final InstrumentNote note : getNotes()) {
      if (note.getKey() == key && note.getChannel() == channel && note.getStartTime() >= start && note.getEndTime() <= end) {
        note.setVelocity(velocity);
      }
    }
  }

  /** Adds a note from start to end on the key and channel. */
  @Override
  public void applyNote(final double start, final double end, final int key, final int channel, final float velocity)
  {
    insertNote(start, end - start, channel, key, velocity, null);
  }

  /** The notes of the clip, lane by lane. */
  public List<InstrumentNote> getNotes()
  {
    final List<InstrumentNote> notes = new ArrayList<>();
    for (final Lane lane : getNoteLanes()) {
      for (final Object element : lane.getElements()) {
        if (element instanceof InstrumentNote) {
          notes.add((InstrumentNote) element);
        }
      }
    }
    return notes;
  }

  /**
   * Moves the given notes of the clip by the semitones, as one undo step (as the note editor moves
   * the selected ones); a note that would leave the keys 0 to 127 stays.
   */
  public void transpose(final int semitones, final java.util.Collection<?> moved)
  {
    final AbstractLaneContainer container = getLaneContainer();
    if (container == null || semitones == 0 || moved.isEmpty()) {
      return;
    }
    beginUndoStep("Transpose");
    // The notes to move are collected first, so that a note is moved once even when it lands in
    // a lane that is visited later.
    final List<Lane> from = new ArrayList<>();
    final List<InstrumentNote> notes = new ArrayList<>();
    for (final Lane lane : getNoteLanes()) {
      final int key = lane.getSlot() + semitones;
      if (key < 0 || key > 127) {
        continue;
      }
      for (final Object element : lane.getElements()) {
        if (element instanceof InstrumentNote && moved.contains(element)) {
          from.add(lane);
          notes.add((InstrumentNote) element);
        }
      }
    }
    for (int i = 0; i < notes.size(); i++) {
      final Lane lane = from.get(i);
      final InstrumentNote note = notes.get(i);
      lane.removeElement(note);
      note.setKey(note.getKey() + semitones);
      container.getOrCreateLane(lane.getSlot() + semitones, lane.getIndex(), true).addNoteEvent(note);
    }
    commitChanges();
  }

  /** Removes the given notes from the clip, as one undo step (as the note editor deletes the selected ones). */
  public void deleteNotes(final java.util.Collection<?> deleted)
  {
    final AbstractLaneContainer container = getLaneContainer();
    if (container == null || deleted.isEmpty() || !checkEditable("Delete Selected Notes",
        new com.drarovan.ramona.core.ModifiableObject[] { container.getSelection() })) {
      return;
    }
    for (final Lane lane : getNoteLanes()) {
      for (final Object element : new ArrayList<Object>(lane.getElements())) {
        if (deleted.contains(element)) {
          lane.removeElement(element);
        }
      }
    }
    commitChanges();
  }

  /** The timeline of the clip: its "Timeline" parameter and the timeline of its notes. */
  public final class NoteTimelineParameter extends ClipParameter implements NoteTimeline
  {
    NoteTimelineParameter()
    {
      super("Timeline", 0.0, 1.0, 0.0);
    }

    @Override
    public void addPlaybackPositionListener(final EventListener listener)
    {
      playbackPositionListeners.addListener(listener);
    }

    @Override
    public void removePlaybackPositionListener(final EventListener listener)
    {
      playbackPositionListeners.removeListener(listener);
    }

    @Override
    public void removeEventsInRange(final double start, final double end)
    {
      for (final Lane lane : getNoteLanes()) {
        for (final Object event : new ArrayList<Object>(lane.getEventsInRange(start, end))) {
          lane.removeEvent(event);
        }
      }
    }
  }

  /** A setting of the clip a controller observes and sets. */
  private static final class Setting extends ChangeSupport implements Listenable
  {
    private Object value;

    Setting(final Object initial)
    {
      this.value = initial;
    }

    @Override
    public Object getValue()
    {
      return value;
    }

    @Override
    public void setValue(final Object newValue)
    {
      final Object old = value;
      if (newValue == null ? old == null : newValue.equals(old)) {
        return;
      }
      value = newValue;
      fireValueChanged(this, newValue, old);
    }

    @Override
    public boolean isSettable()
    {
      return true;
    }
  }

  /** The groove and timing of the clip's content. */
  private final class ContentSettings implements ClipContentSettings
  {
    private final Setting shuffle = new Setting(Boolean.FALSE);
    private final Accent accent = new Accent();

    @Override
    public Listenable getShuffle()
    {
      return shuffle;
    }

    @Override
    public RangedValueTarget getAccent()
    {
      return accent;
    }

    @Override
    public ClipTiming getTiming()
    {
      return timing;
    }

    /** Where the clip starts and stops playing, its loop switch and its loop (the clip's loop settings). */
    private final ClipTiming timing = new ClipTiming() {
      private final Region playStart = region(new Setting(Double.valueOf(0.0)), new Setting(Double.valueOf(0.0)));
      private final Region playStop = region(new Setting(Double.valueOf(0.0)), new Setting(Double.valueOf(0.0)));
      private final Setting loopEnabled = new Setting(Boolean.valueOf(getLoopProperties().isLoopEnabled()));
      private final Region loopRegion = region(new LoopValue(false), new LoopValue(true));

      {
        loopEnabled.addListener(event -> getLoopProperties().setLoopEnabled(loopEnabled.getBoolValue()));
      }

      @Override
      public Region getPlayStart()
      {
        return playStart;
      }

      @Override
      public Region getPlayStop()
      {
        return playStop;
      }

      @Override
      public Listenable getLoopEnabled()
      {
        return loopEnabled;
      }

      @Override
      public Region getLoopRegion()
      {
        return loopRegion;
      }
    };

    private ClipTiming.Region region(final Listenable position, final Listenable length)
    {
      return new ClipTiming.Region() {
        @Override
        public Listenable getPosition()
        {
          return position;
        }

        @Override
        public Listenable getLength()
        {
          return length;
        }
      };
    }
  }

  /** The start of the clip's loop, or its length (end less start), as a value a controller sets. */
  private final class LoopValue implements Listenable
  {
    private final boolean length;

    LoopValue(final boolean length)
    {
      this.length = length;
    }

    private double start()
    {
      return ((Number) getLoopProperties().getLoopStart().getValue()).doubleValue();
    }

    @Override
    public Object getValue()
    {
      if (!length) {
        return getLoopProperties().getLoopStart().getValue();
      }
      return Double.valueOf(((Number) getLoopProperties().getLoopEnd().getValue()).doubleValue() - start());
    }

    @Override
    public void setValue(final Object value)
    {
      final double v = ((Number) value).doubleValue();
      if (length) {
        getLoopProperties().getLoopEnd().setValue(Double.valueOf(start() + v));
      } else {
        final double span = ((Number) getLoopProperties().getLoopEnd().getValue()).doubleValue() - start();
        getLoopProperties().getLoopStart().setValue(Double.valueOf(v));
        getLoopProperties().getLoopEnd().setValue(Double.valueOf(v + span));
      }
    }

    @Override
    public boolean isSettable()
    {
      return true;
    }

    @Override
    public void addListener(final EventListener listener)
    {
      getLoopProperties().getLoopStart().addListener(listener);
      if (length) {
        getLoopProperties().getLoopEnd().addListener(listener);
      }
    }

    @Override
    public void removeListener(final EventListener listener)
    {
      getLoopProperties().getLoopStart().removeListener(listener);
      if (length) {
        getLoopProperties().getLoopEnd().removeListener(listener);
      }
    }
  }

  /** The accent of the clip's content, from 0 to 1. */
  private static final class Accent implements RangedValueTarget
  {
    private final ChangeSupport listeners = new ChangeSupport();
    private double value;

    @Override
    public String getName()
    {
      return "Accent";
    }

    @Override
    public boolean isSettable()
    {
      return true;
    }

    @Override
    public boolean isContinuous()
    {
      return true;
    }

    @Override
    public boolean shouldShowPopupNotifications()
    {
      return true;
    }

    @Override
    public double getCurrentValue()
    {
      return value;
    }

    @Override
    public double getCurrentNormalizedValue()
    {
      return value;
    }

    @Override
    public void setCurrentValue(final double newValue)
    {
      final double old = value;
      value = Math.max(0.0, Math.min(1.0, newValue));
      if (value != old) {
        listeners.fireValueChanged(this, Double.valueOf(value), Double.valueOf(old));
      }
    }

    @Override
    public void incrementNormalized(final double increment)
    {
      setCurrentValue(value + increment);
    }

    @Override
    public double valueToNormalizedValue(final double v)
    {
      return v;
    }

    @Override
    public double normalizedValueToValue(final double normalizedValue)
    {
      return normalizedValue;
    }

    @Override
    public TruncatableString createTruncatableStringForValue(final double v)
    {
      return new TruncatableString(Math.round(v * 100) + " %");
    }

    @Override
    public ListenerRegistry getValueChangedEventSource()
    {
      return new ListenerRegistry() {
        @Override
        public void addListener(final EventListener listener)
        {
          listeners.addListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener)
        {
          listeners.removeListener(listener);
        }
      };
    }

    @Override
    public void connected()
    {
    }

    @Override
    public void disconnected()
    {
    }
  }

  /** The events of the clip laid out in time. */
  public interface NoteTimeline {
    void addPlaybackPositionListener(EventListener listener);

    void removePlaybackPositionListener(EventListener listener);

    void removeEventsInRange(double start, double end);
  }

  /** Whether the clip may be read on the current thread. */
  public interface Access {
    boolean canRead();
  }

  /** Tells listeners of changes below the clip. */
  public interface Notifier {
    void addListener(EventListener listener);

    void removeListener(EventListener listener);
  }

    /** The clip's crossings along the time axis it is shown on: its start and its end. */
    private CrossingSource bounds()
    {
        return new CrossingSource.SampledTimes(new double[] { getStart(), getStart() + getLength() });
    }

    @Override
    public double valueAt(final double position)
    {
        return bounds().valueAt(position);
    }

    @Override
    public double valueBefore(final double position)
    {
        return bounds().valueBefore(position);
    }

    @Override
    public double valueAfter(final double position)
    {
        return bounds().valueAfter(position);
    }
}
