/*
 * Lets note editors treat one clip as an edit target while the track holding it answers for
 * everything a track does. The clip and track are fixed at construction in two final fields, and
 * the class keeps no other state, so its calls need no order. Only the clip, its content and the
 * value from getTypeProperty come from the clip. Session, owner and note input are always null,
 * and every other method hands its arguments and result unchanged to the track. Writes through
 * this target therefore change the track, not the clip: setName renames the track and clear clears
 * it.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A clip on a track as the note editors' target (ClipEditTarget): the clip, its content (whose
 * note model the editors show and edit) and the track's note target, to which every member of a
 * note target is handed on. The clip editor's note slot container makes its track note editor for
 * it.
 */
public class TrackClipTarget implements ClipEditTarget
{
    /**
     * Never reassigned, so a target always stands for the same clip; an editor that moves to
     * another clip needs a new target.
     */
    private final ClipEditorBase clip;

    /**
     * Every forwarded call goes here, including listener registration. A listener added through
     * this target stays on the track after the target is dropped, unless it is removed through the
     * matching remove method.
     */
    private final Track2 track;

    public TrackClipTarget(final ClipEditorBase clip, final Track2 track)
    {
        // The assert only runs when the JVM has assertions enabled. Without them, a null clip or
        // track is stored as is and fails with a NullPointerException on first use: getContent for
        // the clip, or any forwarded call for the track.
        assert Assertions3.check(clip != null && track != null);
        this.clip = clip;
        this.track = track;
    }

    /** The clip the target shows, of whatever kind. */
    public ClipEditorBase getShownClip()
    {
        // Unlike getClip, this gives the clip whatever its type, so code that needs a clip that is
        // not an ArrangerClip must call this.
        return clip;
    }

    /** The clip as the arranger's clip: an audio clip; null for a note clip. */
    @Override
    public ArrangerClip getClip()
    {
        // The instanceof test also guards the cast. A clip that is not an ArrangerClip yields null
        // instead of a ClassCastException, so callers must check the result.
        return clip instanceof ArrangerClip ? (ArrangerClip) clip : null;
    }

    /** The clip's content: its notes and their note model. */
    @Override
    public ClipContent getContent()
    {
        // Read from the clip on each call and not cached, so the answer follows whatever the clip
        // returns at that moment.
        return clip.getContent();
    }

    @Override
    public ClipContent getNoteContent()
    {
        // Defers to getContent instead of asking the clip directly, so both answers come from one
        // place and a subclass that overrides getContent changes both.
        return getContent();
    }

    /** The track's note selection: the slot its editors show, among the track's slots. */
    @Override
    public IndexedValue2 getTrackBank()
    {
        // Returns what the track's getSelection gives, the same call getClipContext and
        // getSelection make. The three differ only in their declared types.
        return track.getSelection();
    }

    /** The channels of the clip as a selection: the track's note selection. */
    @Override
    public IndexedValue2 getClipContext()
    {
        // Nothing of the clip is consulted, so targets on two different clips of one track give
        // the same answer here.
        return track.getSelection();
    }

    /** A clip on a track is edited in no device chain's session. */
    @Override
    public ChainSession getSession()
    {
        // Always null, so callers must cope with a missing session for every target of this class.
        return null;
    }

    /** A clip on a track is owned by no device. */
    @Override
    public DeviceNode getOwner()
    {
        // Also always null: code that walks from a target to its owning device gets nothing for a
        // clip on a track.
        return null;
    }

    /** Notes played on the clip go to its track: the clip has no note input of its own. */
    @Override
    public NoteInput getNoteInput()
    {
        // Returns null instead of the track's answer, unlike most members below, so callers must
        // not assume an input exists.
        return null;
    }

    /** The kind of the target, as the note editors read it: the kind of content of its clip (notes or audio). */
    @Override
    public MeterSource getTypeProperty()
    {
        // Wraps whatever clip.getTrackInfo() returns when called. Each call builds a new
        // SimpleValue, so two calls never return the same object and callers cannot rely on
        // identity.
        return new SimpleValue(clip.getTrackInfo());
    }

    // The note target: the track's.

    @Override
    public void addListener(final EventListener listener)
    {
        // Goes straight to the track, so removeListener further down must be given the same
        // listener to undo it.
        track.addListener(listener);
    }

    /**
     * Mute listeners also live on the track and are undone with removeMuteListener.
     */
    @Override
    public void addMuteListener(final EventListener listener)
    {
        track.addMuteListener(listener);
    }

    @Override
    public void addStopQueuedListener(final EventListener listener)
    {
        track.addStopQueuedListener(listener);
    }

    @Override
    public void addValueListener(final EventHandler listener)
    {
        // Takes an EventHandler, unlike addListener's EventListener; the pair to undo it is
        // removeValueListener.
        track.addValueListener(listener);
    }

    /**
     * Applies the track, not the clip, to the given device core.
     */
    @Override
    public void applyTo(final DeviceCore core)
    {
        track.applyTo(core);
    }

    @Override
    public SelectionTarget asSelectionTarget()
    {
        return track.asSelectionTarget();
    }

    @Override
    public void attachTypeHandler(final EventHandler handler)
    {
        track.attachTypeHandler(handler);
    }

    /**
     * Asks only whether the track belongs to the document; the clip is not checked.
     */
    @Override
    public boolean belongsTo(final ProjectDocument document)
    {
        return track.belongsTo(document);
    }

    /**
     * These capability settings are the track's and are shared by every clip on it; the clip's own
     * kind is read through getTypeProperty.
     */
    @Override
    public BooleanSetting2 canHoldAudioData()
    {
        return track.canHoldAudioData();
    }

    @Override
    public BooleanSetting2 canHoldNoteData()
    {
        return track.canHoldNoteData();
    }

    @Override
    public Object channelFilterMode()
    {
        return track.channelFilterMode();
    }

    @Override
    public void clearChannel()
    {
        track.clearChannel();
    }

    @Override
    public void clearSends()
    {
        track.clearSends();
    }

    /**
     * Clears the whole track, not only the shown clip.
     */
    @Override
    public void clear()
    {
        track.clear();
    }

    /**
     * The marker and slot go on unchecked, so any range rule for slot is the track's.
     */
    @Override
    public void commitSlot(final OrderedMarker marker, final int slot, final boolean replace, final TrackLane lane)
    {
        track.commitSlot(marker, slot, replace, lane);
    }

    /**
     * Copies through the track with the caller's range and options. Nothing here adds the shown
     * clip to data; callers pass the clips themselves.
     */
    @Override
    public void copyToWith(final int i, final java.util.List data, final com.drarovan.flt.document.core.iface.ContentNode target, final double start, final double end, final boolean replace, final CopyOptions copyOptions)
    {
        track.copyToWith(i, data, target, start, end, replace, copyOptions);
    }

    /**
     * Same as copyToWith, but with no copy options.
     */
    @Override
    public void copyTo(final int i, final java.util.List data, final com.drarovan.flt.document.core.iface.ContentNode target, final double start, final double end, final boolean replace)
    {
        track.copyTo(i, data, target, start, end, replace);
    }

    @Override
    public TrackHeader createHeader(final com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard host, final com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint insertionPoint, final HeaderContext context)
    {
        return track.createHeader(host, insertionPoint, context);
    }

    @Override
    public void deleteAutomation(final ParameterModel parameter)
    {
        track.deleteAutomation(parameter);
    }

    /**
     * Nothing here adds the shown clip to data: only the clips the caller lists are handed to the
     * track.
     */
    @Override
    public void deleteClips(final java.util.List data, final int start, final boolean bridge)
    {
        track.deleteClips(data, start, bridge);
    }

    @Override
    public void detachTypeHandler(final EventHandler handler)
    {
        track.detachTypeHandler(handler);
    }

    /**
     * The copier and completion pass through untouched, so the track decides how content is copied
     * and when completion is called.
     */
    @Override
    public void duplicateToWith(final int i, final java.util.List data, final com.drarovan.flt.document.core.iface.TrackBase target, final double offset, final double length, final boolean options, final ContentCopier copier, final Completion completion)
    {
        track.duplicateToWith(i, data, target, offset, length, options, copier, completion);
    }

    @Override
    public void duplicateTo(final int i, final java.util.List data, final com.drarovan.flt.document.core.iface.TrackBase target, final double offset, final double length, final boolean bridge)
    {
        track.duplicateTo(i, data, target, offset, length, bridge);
    }

    @Override
    public Object findAutomationLane(final AutomationTarget target)
    {
        return track.findAutomationLane(target);
    }

    /**
     * The track's active clip, which can differ from the clip this target shows; compare it with
     * getShownClip where the two must match.
     */
    @Override
    public Object getActiveClip()
    {
        return track.getActiveClip();
    }

    @Override
    public <T> T getAncestor(final Class<T> type)
    {
        return track.getAncestor(type);
    }

    /**
     * Lookups resolve against the track. Looking up ClipEditTarget through this target yields
     * whatever the track provides, which need not be this object.
     */
    @Override
    public <T> T lookup(final Class<T> type)
    {
        return track.lookup(type);
    }

    @Override
    public BooleanSetting2 getArmed()
    {
        return track.getArmed();
    }

    /**
     * Converts the track, not the clip, to the requested type.
     */
    @Override
    public <T> T getAs(final Class<T> type)
    {
        return track.getAs(type);
    }

    @Override
    public BooleanSetting2 getAutoMonitor()
    {
        return track.getAutoMonitor();
    }

    @Override
    public BuiltInTargets getBuiltInTargets()
    {
        return track.getBuiltInTargets();
    }

    @Override
    public ChannelInfo getChannelInfo()
    {
        return track.getChannelInfo();
    }

    @Override
    public com.drarovan.flt.document.core.iface.ChannelStrip getChannel()
    {
        return track.getChannel();
    }

    @Override
    public MidiNoteTarget.ClipContentsSource getClipSource()
    {
        return track.getClipSource();
    }

    @Override
    public Object getColorValue()
    {
        return track.getColorValue();
    }

    @Override
    public ContextProvider getContextProvider()
    {
        return track.getContextProvider();
    }

    @Override
    public Listenable getControllerState()
    {
        return track.getControllerState();
    }

    @Override
    public TrackControls getControls()
    {
        return track.getControls();
    }

    @Override
    public CrossfadeSettings getCrossFade()
    {
        return track.getCrossFade();
    }

    @Override
    public CurveProvider getCurve()
    {
        return track.getCurve();
    }

    @Override
    public MidiNoteTarget getDefaultEntry()
    {
        return track.getDefaultEntry();
    }

    @Override
    public double getDefaultLength()
    {
        return track.getDefaultLength();
    }

    @Override
    public double getDefaultVelocity()
    {
        return track.getDefaultVelocity();
    }

    @Override
    public EntryKey getDeviceType()
    {
        return track.getDeviceType();
    }

    /**
     * getName and getDisplayName report the track's names; the clip's name is not read anywhere in
     * this class.
     */
    @Override
    public String getDisplayName()
    {
        return track.getDisplayName();
    }

    @Override
    public ProjectDocument getDocument()
    {
        return track.getDocument();
    }

    @Override
    public java.util.List getEntries()
    {
        return track.getEntries();
    }

    @Override
    public MidiNoteTarget getEntry()
    {
        return track.getEntry();
    }

    @Override
    public ExpressionWriter getExpressionWriter()
    {
        return track.getExpressionWriter();
    }

    @Override
    public com.drarovan.flt.document.core.iface.GroupTrack getGroup()
    {
        return track.getGroup();
    }

    @Override
    public Object getState()
    {
        return track.getState();
    }

    @Override
    public NoteHolder getLastRegion()
    {
        return track.getLastRegion();
    }

    @Override
    public com.drarovan.ramona.core.Value getMeter()
    {
        return track.getMeter();
    }

    @Override
    public com.drarovan.extension.controller.api.MidiOut getMidiOutput()
    {
        return track.getMidiOutput();
    }

    /**
     * The track's model; the clip's own notes are reached through getContent instead.
     */
    @Override
    public MidiNoteTarget.NoteModel getModel()
    {
        return track.getModel();
    }

    @Override
    public BooleanSetting2 getMonitored()
    {
        return track.getMonitored();
    }

    @Override
    public Object getMuteValue()
    {
        return track.getMuteValue();
    }

    @Override
    public BooleanParameter getMute()
    {
        return track.getMute();
    }

    @Override
    public String getName()
    {
        return track.getName();
    }

    @Override
    public ClipLane getNoteLanes()
    {
        return track.getNoteLanes();
    }

    @Override
    public NotePreviewSink getNoteSink()
    {
        return track.getNoteSink();
    }

    @Override
    public NoteState getNoteState()
    {
        return track.getNoteState();
    }

    @Override
    public ObserverGroup getObservers()
    {
        return track.getObservers();
    }

    @Override
    public Object getOffsetSource()
    {
        return track.getOffsetSource();
    }

    @Override
    public com.drarovan.ramona.core.Value getOutputLevel()
    {
        return track.getOutputLevel();
    }

    @Override
    public com.drarovan.ramona.core.Bounds getPanBounds()
    {
        return track.getPanBounds();
    }

    @Override
    public Object getPanValue()
    {
        return track.getPanValue();
    }

    @Override
    public com.drarovan.ramona.core.Value getPan()
    {
        return track.getPan();
    }

    @Override
    public com.drarovan.flt.document.core.iface.GroupTrack getParentGroup()
    {
        return track.getParentGroup();
    }

    @Override
    public MessageList getPitchNames()
    {
        return track.getPitchNames();
    }

    /**
     * The track's position as an int, not the clip's.
     */
    @Override
    public int getPosition()
    {
        return track.getPosition();
    }

    @Override
    public Object getPrimaryText()
    {
        return track.getPrimaryText();
    }

    @Override
    public IndexedValue2 getRegistration()
    {
        return track.getRegistration();
    }

    @Override
    public MidiNoteTarget.Root getRoot()
    {
        return track.getRoot();
    }

    @Override
    public RoutingInfo getRouting()
    {
        return track.getRouting();
    }

    @Override
    public Object getSecondaryText()
    {
        return track.getSecondaryText();
    }

    /**
     * The same track call as getTrackBank and getClipContext, declared here as a NoteState.
     */
    @Override
    public NoteState getSelection()
    {
        return track.getSelection();
    }

    @Override
    public com.drarovan.ramona.core.Bounds getSendBounds()
    {
        return track.getSendBounds();
    }

    @Override
    public com.drarovan.ramona.core.Value getSendLevel()
    {
        return track.getSendLevel();
    }

    @Override
    public com.drarovan.ramona.core.Value getSend()
    {
        return track.getSend();
    }

    @Override
    public ParamSet getSettings()
    {
        return track.getSettings();
    }

    @Override
    public int getSlotCount()
    {
        return track.getSlotCount();
    }

    /**
     * The index is passed on unchecked, so any range rule is the track's; getSlotCount gives the
     * count.
     */
    @Override
    public ContainerNode2 getSlot(final int i)
    {
        return track.getSlot(i);
    }

    @Override
    public SlotList<LauncherSlot> getSlots()
    {
        return track.getSlots();
    }

    @Override
    public Object getSourceSelector()
    {
        return track.getSourceSelector();
    }

    @Override
    public MidiNoteTarget.NoteKeySource getSource()
    {
        return track.getSource();
    }

    @Override
    public MidiNoteTarget.SubItems getSubItems()
    {
        return track.getSubItems();
    }

    @Override
    public TrackKind getTrackKind()
    {
        return track.getTrackKind();
    }

    @Override
    public com.drarovan.flt.document.core.iface.TrackNode getTrackNode()
    {
        return track.getTrackNode();
    }

    @Override
    public VelocityEditor getVelocityEditor()
    {
        return track.getVelocityEditor();
    }

    @Override
    public com.drarovan.ramona.core.Bounds getVolumeBounds()
    {
        return track.getVolumeBounds();
    }

    @Override
    public com.drarovan.ramona.core.Value getVolume()
    {
        return track.getVolume();
    }

    /**
     * The caller's clip list and source are inserted into the track; the shown clip plays no part.
     */
    @Override
    public void insertClips(final java.util.List data, final ClipSource2 source, final int start, final boolean replace)
    {
        track.insertClips(data, source, start, replace);
    }

    @Override
    public void insertDevices(final String[] deviceNames, final int position, final boolean select, final Object context, final Completion completion)
    {
        track.insertDevices(deviceNames, position, select, context, completion);
    }

    @Override
    public boolean isActive()
    {
        return track.isActive();
    }

    @Override
    public boolean isArmed()
    {
        return track.isArmed();
    }

    @Override
    public boolean isEditable()
    {
        return track.isEditable();
    }

    @Override
    public boolean isEffect()
    {
        return track.isEffect();
    }

    @Override
    public boolean isFolder()
    {
        return track.isFolder();
    }

    @Override
    public boolean isGrouped()
    {
        return track.isGrouped();
    }

    @Override
    public boolean isHidden()
    {
        return track.isHidden();
    }

    /**
     * The lock state is the track's, shared by every clip on it.
     */
    @Override
    public boolean isLocked()
    {
        return track.isLocked();
    }

    @Override
    public boolean isMaster()
    {
        return track.isMaster();
    }

    @Override
    public boolean isMonitoring()
    {
        return track.isMonitoring();
    }

    @Override
    public boolean isMuted()
    {
        return track.isMuted();
    }

    @Override
    public boolean isNoteTrack()
    {
        return track.isNoteTrack();
    }

    @Override
    public BooleanSetting2 isQueuedForStop()
    {
        return track.isQueuedForStop();
    }

    @Override
    public boolean isReadOnly()
    {
        return track.isReadOnly();
    }

    @Override
    public boolean isRecordArmed()
    {
        return track.isRecordArmed();
    }

    /**
     * Whether the track is selected, not whether the shown clip is.
     */
    @Override
    public boolean isSelected()
    {
        return track.isSelected();
    }

    @Override
    public boolean isSolo()
    {
        return track.isSolo();
    }

    @Override
    public boolean isStopQueued()
    {
        return track.isStopQueued();
    }

    @Override
    public BooleanSetting2 isStopped()
    {
        return track.isStopped();
    }

    @Override
    public boolean isVisible()
    {
        return track.isVisible();
    }

    /**
     * Steps the launch through the track's slots, whichever clip this target shows.
     */
    @Override
    public void launchNextSlot()
    {
        track.launchNextSlot();
    }

    @Override
    public void launchPreviousSlot()
    {
        track.launchPreviousSlot();
    }

    @Override
    public void moveClips(final java.util.List data, final double offset, final boolean bridge, final WarpMode2 mode)
    {
        track.moveClips(data, offset, bridge, mode);
    }

    @Override
    public void moveItems(final int[] indices, final int delta)
    {
        track.moveItems(indices, delta);
    }

    /**
     * Pastes into the track at the given slot, with the copier and completion passed through
     * unchanged.
     */
    @Override
    public void pasteClips(final java.util.List clips, final ClipSource2 source, final int slot, final boolean replace, final ContentCopier copier, final Completion completion)
    {
        track.pasteClips(clips, source, slot, replace, copier, completion);
    }

    @Override
    public void pasteNamedSlices(final String[] names, final int slot, final boolean select, final ContentCopier copier, final Completion completion)
    {
        track.pasteNamedSlices(names, slot, select, copier, completion);
    }

    @Override
    public void pasteNamedWarped(final String[] names, final double position, final boolean select, final WarpMode2 warpMode, final Completion completion)
    {
        track.pasteNamedWarped(names, position, select, warpMode, completion);
    }

    @Override
    public void prepareSlot(final OrderedMarker marker, final int slot, final boolean replace)
    {
        track.prepareSlot(marker, slot, replace);
    }

    @Override
    public void refresh(final Completion completion)
    {
        track.refresh(completion);
    }

    /**
     * Undoes addListener. Both act on the track, so a listener added through one target of a track
     * can be removed through another target of the same track.
     */
    @Override
    public void removeListener(final EventListener listener)
    {
        track.removeListener(listener);
    }

    @Override
    public void removeMuteListener(final EventListener listener)
    {
        track.removeMuteListener(listener);
    }

    @Override
    public void removeStopQueuedListener(final EventListener listener)
    {
        track.removeStopQueuedListener(listener);
    }

    @Override
    public void removeValueListener(final EventHandler listener)
    {
        track.removeValueListener(listener);
    }

    @Override
    public void resetChannel()
    {
        track.resetChannel();
    }

    @Override
    public void resetPan()
    {
        track.resetPan();
    }

    @Override
    public void resetVolume()
    {
        track.resetVolume();
    }

    @Override
    public void returnToArrangement()
    {
        track.returnToArrangement();
    }

    /**
     * Defaults for new notes are the track's, so a change made here applies to every clip on the
     * track.
     */
    @Override
    public void setDefaultLength(final double length)
    {
        track.setDefaultLength(length);
    }

    @Override
    public void setDefaultVelocity(final double velocity)
    {
        track.setDefaultVelocity(velocity);
    }

    /**
     * setDuration, setEnd, setLength and setStart all change the track; nothing here changes the
     * clip's span.
     */
    @Override
    public void setDuration(final double duration)
    {
        track.setDuration(duration);
    }

    @Override
    public void setEnd(final double end)
    {
        track.setEnd(end);
    }

    @Override
    public void setLength(final double length)
    {
        track.setLength(length);
    }

    @Override
    public void setMonitoring(final boolean state)
    {
        track.setMonitoring(state);
    }

    /**
     * Renames the track; nothing in this method touches the clip.
     */
    @Override
    public void setName(final String name)
    {
        track.setName(name);
    }

    @Override
    public void setRecordArmed(final boolean state)
    {
        track.setRecordArmed(state);
    }

    /**
     * Sets solo directly on the track; toggleSolo below instead flips it, with an exclusive flag.
     */
    @Override
    public void setSolo(final boolean solo)
    {
        track.setSolo(solo);
    }

    @Override
    public void setStart(final double start)
    {
        track.setStart(start);
    }

    @Override
    public void setVelocity(final double velocity)
    {
        track.setVelocity(velocity);
    }

    /**
     * stopPlayback and stop both act on the track as a whole, so stopping from one clip's editor
     * stops the track.
     */
    @Override
    public void stopPlayback()
    {
        track.stopPlayback();
    }

    @Override
    public void stop()
    {
        track.stop();
    }

    @Override
    public void switchPlaybackToArranger()
    {
        track.switchPlaybackToArranger();
    }

    @Override
    public void toggleAutomationShown()
    {
        track.toggleAutomationShown();
    }

    @Override
    public void toggleExistingAutomationShown()
    {
        track.toggleExistingAutomationShown();
    }

    /**
     * The MidiNoteTarget returned comes straight from the track and is not wrapped, so it carries
     * no reference to this clip.
     */
    @Override
    public MidiNoteTarget toggleExpanded()
    {
        return track.toggleExpanded();
    }

    /**
     * The exclusive flag is passed on as given; what it does is decided by the track.
     */
    @Override
    public void toggleSolo(final boolean exclusive)
    {
        track.toggleSolo(exclusive);
    }

}
