package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The slot state of the clip editor's note container: one slot, primary, that shows the clip
 * opened in the editor. Its clip source is the clip's track whose selected clip is the clip's note
 * target (the key the container makes its track note editor for); its view state (tools, grid
 * snapping, following playback) is the editor's own. As the track model of the editor's track note
 * editor (a note track model, which the notes dropped on the editor are inserted with) it keeps the
 * editor's note selection, and stands for the clip's track, no one key's lane of it.
 */
public class ClipEditorSlotState extends NoteTrackModel implements ClipSlotState, TrackModel
{
    private final TrackClipTarget target;

    private final Track2 track;

    private final TrackClipSource source;

    private final CopyOptions copyOptions = new TrackTimelineView.TrackCopyOptions();

    private final ToolSet toolSet;

    private final BooleanProperty gridSnapping = new BooleanProperty(true);

    private final GridSnapSettings snapSettings = new GridSnapSettings(gridSnapping);

    private final BooleanProperty followPlayback = new BooleanProperty(false);

    private final DoubleProperty zoom = new DoubleProperty(1.0);

    /** Whether the slot plays (the filter state its container reads as its play state): it does not. */
    private final SimpleValue filterState = new SimpleValue(Boolean.FALSE);

    /** Whether the slot's clip has notes, velocities, a track and a time range to edit: it has. */
    private final SimpleValue noteConfig = new SimpleValue(Boolean.TRUE);

    private final SimpleValue velocityConfig = new SimpleValue(Boolean.TRUE);

    private final SimpleValue trackConfig = new SimpleValue(Boolean.TRUE);

    private final SimpleValue timeRange = new SimpleValue(Boolean.TRUE);

    private final ArrayMessageList observers = new ArrayMessageList();

    /**
     * The notes selected in the editor, shared by its widgets and its track note editor; its events
     * are the markers of the clip's notes, so deleting the selected ones deletes their notes.
     */
    private final NoteSelectionState selection;

    /** The record modes the editor's notes are recorded in: overdub, multi-clip, or the default. */
    private static final com.drarovan.ramona.core.RecordModeValue OVERDUB = new com.drarovan.ramona.core.RecordModeValue()
    {
    };

    private static final com.drarovan.ramona.core.RecordModeValue MULTI_CLIP = new com.drarovan.ramona.core.RecordModeValue()
    {
    };

    private static final com.drarovan.ramona.core.RecordModeValue DEFAULT = new com.drarovan.ramona.core.RecordModeValue()
    {
    };

    private double minX;

    private double maxX;

    public ClipEditorSlotState(final TrackClipTarget target, final Track2 track, final ToolSet toolSet)
    {
        super(0, 0, null);
        this.target = target;
        this.track = track;
        this.source = new TrackClipSource(track, this);
        this.toolSet = toolSet;
        final ClipEditorBase clip = target.getShownClip();
        this.selection = new NoteSelectionState(clip instanceof NoteClip ? ((NoteClip) clip).getNoteModel().getMarkers()
            : new java.util.ArrayList(), new EventFadeEditor(track), new ClipRegionEditor(), new NoteEventEditor(track), null, null);
    }

    /** The slot shows the clip itself, not a second clip beside one. */
    @Override
    public boolean isSecondary()
    {
        return false;
    }

    @Override
    public ClipSource getPrimarySource()
    {
        return source;
    }

    /** The source a primary slot shows its clip from: the clip's track. */
    @Override
    public ClipSource getSecondarySource()
    {
        return source;
    }

    /** The note target of the shown clip. */
    @Override
    public Context2 getCurrentContext()
    {
        return target;
    }

    /** The slot of a context: this slot, for the shown clip's note target. */
    @Override
    public Object findSlot(final Context2 context)
    {
        return context == target ? this : null;
    }

    @Override
    public NoteDisplayMode getNoteMode()
    {
        return NoteDisplayMode.ALL_NOTES;
    }

    @Override
    public MeterSource getFilterState()
    {
        return filterState;
    }

    /** The value of the slot: the shown clip's note target (a value its views follow). */
    @Override
    public TimelineMapping getMeterSource()
    {
        final class SlotValue extends SimpleValue implements TimelineMapping
        {
            SlotValue()
            {
                super(target);
            }
        }
        return new SlotValue();
    }

    @Override
    public Listenable getNoteConfig()
    {
        return noteConfig;
    }

    @Override
    public Listenable getVelocityConfig()
    {
        return velocityConfig;
    }

    @Override
    public Listenable getTrackConfig()
    {
        return trackConfig;
    }

    @Override
    public Listenable getTimeRangeSource()
    {
        return timeRange;
    }

    /** The items of one slot have no bounds of their own. */
    @Override
    public ItemBounds getBoundsSource()
    {
        return null;
    }

    /** The play state as a label: the filter state's value. */
    @Override
    public LabelValue getPlayState()
    {
        return new LabelValue()
        {
            @Override
            public String toString()
            {
                return String.valueOf(filterState.getValue());
            }
        };
    }

    @Override
    public LabelValue getMeterConfig()
    {
        return new LabelValue()
        {
            @Override
            public String toString()
            {
                return String.valueOf(target.getName());
            }
        };
    }

    @Override
    public void addHandler(final EventHandler handler)
    {
        addEventHandler(handler);
    }

    @Override
    public void removeHandler(final EventHandler handler)
    {
        observers.remove(handler);
    }

    /** A dragged event of the one clip stays in the slot: nothing to record. */
    @Override
    public void updateEventRange(final int startIndex, final int endIndex, final Context2 event, final int newStartIndex,
        final int newEndIndex)
    {
    }

    /** The slot's range follows the note selection (its container uses no viewport). */
    @Override
    public SlotViewport getViewport()
    {
        return null;
    }

    // The view state

    @Override
    public boolean isSnapEnabled()
    {
        return snapSettings.includesGrid() || snapSettings.objectSnapping();
    }

    @Override
    public boolean isFlipped()
    {
        return false;
    }

    @Override
    public SnapSettings getSnapSettings()
    {
        return snapSettings;
    }

    @Override
    public Object gridSnapping()
    {
        return gridSnapping;
    }

    @Override
    public CopyOptions getCopyOptions()
    {
        return copyOptions;
    }

    @Override
    public ClipSource getSource()
    {
        return source;
    }

    @Override
    public ClipItem getClipItem()
    {
        return null;
    }

    /** The editor's tools: those of the arranger view. */
    @Override
    public ToolSet getToolSet()
    {
        return toolSet;
    }

    /** The editor's zoom, which its zoom control sets: 1 shows the clip's time over the editor's width, more a part of it. */
    @Override
    public DoubleProperty getZoom()
    {
        return zoom;
    }

    @Override
    public TrackData getTrackData()
    {
        return track.getTrackData();
    }

    @Override
    public Object getShape()
    {
        return target.getShownClip();
    }

    @Override
    public boolean isFollowPlayback()
    {
        return followPlayback.getBoolValue();
    }

    @Override
    public void setFollowPlayback(final boolean follow)
    {
        followPlayback.setValue(Boolean.valueOf(follow));
    }

    @Override
    public Listenable followPlaybackProperty()
    {
        return followPlayback;
    }

    @Override
    public MessageList getObservers()
    {
        return observers;
    }

    /** The clip a handle stands for: the shown clip's note target, when the handle is it. */
    @Override
    public Context2 resolveClip(final Object clip)
    {
        return clip == target ? target : null;
    }

    @Override
    public void addEventHandler(final EventHandler handler)
    {
        if (handler != null && !observers.contains(handler)) {
            observers.add(handler);
        }
    }

    @Override
    public void removeEventHandler(final EventHandler handler)
    {
        observers.remove(handler);
    }

    // The track model

    @Override
    public NoteLaneMode getNoteLaneMode()
    {
        return NoteLaneMode.ALL_NOTES;
    }

    @Override
    public boolean containsClip(final Context2 clip)
    {
        return clip == target;
    }

    @Override
    public boolean contains(final TrackModel model)
    {
        return model == this;
    }

    /** The keys used in the clip are those of its notes: nothing to record beside them. */
    @Override
    public void setKeys(final Context2 clip, final int[] keys)
    {
    }

    @Override
    public void addKey(final Context2 clip, final int key)
    {
    }

    @Override
    public void removeKey(final Context2 clip, final int key)
    {
    }

    /** The expression the editor edits: the notes' keys (the note editor's lane). */
    @Override
    public String getExpressionName()
    {
        return "transpose";
    }

    @Override
    public TimelineOption getTimelineSettings()
    {
        return null;
    }

    @Override
    public TimelineOption getOption()
    {
        return null;
    }

    @Override
    public com.drarovan.ramona.core.RecordModeValue getOverdubRecordMode()
    {
        return OVERDUB;
    }

    @Override
    public com.drarovan.ramona.core.RecordModeValue getMcpRecordMode()
    {
        return MULTI_CLIP;
    }

    @Override
    public com.drarovan.ramona.core.RecordModeValue getDefaultRecordMode()
    {
        return DEFAULT;
    }

    /**
     * The notes selected in the editor, as the track model's selection: its value is the clip the
     * slot shows (its track note editor's current clip), all else the note selection's.
     */
    @Override
    public NoteSelection getSelection()
    {
        return trackSelection;
    }

    private final NoteSelection trackSelection = new NoteSelection()
    {
        @Override
        public NoteSelection getSelectionState()
        {
            return selection;
        }

        @Override
        public Object getValue()
        {
            return target.getShownClip();
        }
    };

    @Override
    public EditHandler getHandler()
    {
        return null;
    }

    @Override
    public Project getProject()
    {
        return track.getProject();
    }

    @Override
    public Object getPortValue()
    {
        return null;
    }

    @Override
    public void addModelListener(final EventHandler listener)
    {
        addEventHandler(listener);
    }

    @Override
    public void removeModelListener(final EventHandler listener)
    {
        removeHandler(listener);
    }

    @Override
    public ItemType getItemType()
    {
        return null;
    }

    @Override
    public Target asTarget()
    {
        return null;
    }

    @Override
    public TextContext asTextContext()
    {
        return null;
    }

    /** The slot state as the context it stands for: the shown clip's note target. */
    @Override
    public Context2 asContext2()
    {
        return target;
    }

    @Override
    public TrackNode asGroup()
    {
        return null;
    }

    @Override
    public ModelContext asModelContext()
    {
        return null;
    }

    /** The time range the editor works on (see setRange). */
    @Override
    public double getMinX()
    {
        return minX;
    }

    @Override
    public double getMaxX()
    {
        return maxX;
    }

    @Override
    public void setRange(final double start, final double end)
    {
        minX = start;
        maxX = end;
    }

    @Override
    public CopyOptions getItemCursor()
    {
        return copyOptions;
    }

    /** The editor is disabled while its clip is (switched off or muted). */
    @Override
    public boolean isDisabled()
    {
        return target.getShownClip().isDisabled();
    }

    @Override
    public Session sessionFor(final Object item, final double time)
    {
        return null;
    }

    @Override
    public ClipItem getOwner()
    {
        return getClipItem();
    }

    @Override
    public boolean isEnabled()
    {
        return !isDisabled();
    }
}
