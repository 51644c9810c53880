package unnamed;

import com.drarovan.extension.controller.api.MidiOut;
import com.drarovan.flt.document.core.iface.TrackNode;
import com.drarovan.ramona.core.Context2;

/**
 * A track, or a clip on a track, that notes can be written to: its clip and note content, its
 * note input and output, the track states that the controller proxies mirror, and the defaults
 * that drawing new notes uses. Found by looking up a model object's ancestors of this type.
 */
public interface MidiNoteTarget extends Context2, SourceModel, com.drarovan.flt.document.core.iface.TrackItem, TrackKey, com.drarovan.flt.document.core.iface.TrackBase, ShownClip,
        com.drarovan.flt.document.core.iface.ArrangerItem {

    /** The entry of this target in its track bank. */
    MidiNoteTarget getEntry();

    MidiNoteTarget getDefaultEntry();

    /** Expands or collapses the entry, and returns it. */
    MidiNoteTarget toggleExpanded();

    SelectionTarget asSelectionTarget();

    /** The nearest enclosing object of the type, or null. */
    <T> T getAncestor(Class<T> type);

    /** The object of the type that the target or its ancestors hold, or null. */
    <T> T lookup(Class<T> type);

    /** The clip palette the target's clips are painted from: the palette its lookup finds. */
    default ClipPalette getPalette() {
        return (ClipPalette) lookup(ClipPalette.class);
    }


    Object getActiveClip();


    /** The clips of the target as a source: its contents by time. */
    ClipContentsSource getClipSource();

    /** A source of clip contents: the clip at a time of the target. */
    interface ClipContentsSource {
        ClipContents getClipContents();
    }

    IndexedValue2 getRegistration();


    Object getOffsetSource();

    NoteState getNoteState();

    NoteState getSelection();


    NotePreviewSink getNoteSink();

    /** The note source of the target: the key of the note its editors focus. */
    NoteKeySource getSource();

    /** The source of a target's notes, as the note selectors read it. */
    interface NoteKeySource {
        /** The key of the note the editors focus, or null while none is focused. */
        Object getNoteKey();
    }

    /** The track's launcher slots as items: a slot's element is the clip it holds. */
    SubItems getSubItems();

    /** The items under a target, by index: its launcher slots. */
    interface SubItems {
        int size();

        Item getItemAt(int index);

        /** One item: its element is the clip it holds, or null when it is empty. */
        interface Item {
            Object getElement();
        }
    }

    TrackNode getTrackNode();

    /** The root of the target's tree: the document it belongs to, whose mixer the note editors meter. */
    Root getRoot();

    /** The root of a note target's tree: its track is the document the target is in (its root track). */
    interface Root {
        com.drarovan.flt.document.core.iface.ProjectDocument getTrack();
    }


    /** The note model of the target: a note added to it is played. */
    NoteModel getModel();

    /** Takes the notes added to a target as they are drawn. */
    interface NoteModel {
        /** Adds the note of key noteIndex on the clip's voice, with its velocities, for duration milliseconds. */
        void addEvent(int noteIndex, int clipIndex, float velocity, float releaseVelocity, long duration);
    }

    MeterSource getTypeProperty();

    TrackKind getTrackKind();

    ChannelInfo getChannelInfo();

    Object channelFilterMode();

    /** The object observers of the track, told of each event fired under it. */
    ObserverGroup getObservers();

    MessageList getPitchNames();

    Listenable getControllerState();

    MidiOut getMidiOutput();

    /** The note input of the target, where played notes go. */

    VelocityEditor getVelocityEditor();

    /** Writes note expression values, such as a velocity while it is drawn. */
    ExpressionWriter getExpressionWriter();

    NoteHolder getLastRegion();

    BooleanSetting2 getArmed();

    BooleanSetting2 getMonitored();

    BooleanSetting2 getAutoMonitor();

    /** The track's crossfade settings (its crossfader side). */
    CrossfadeSettings getCrossFade();

    BooleanSetting2 canHoldNoteData();

    BooleanSetting2 canHoldAudioData();

    BooleanSetting2 isStopped();

    BooleanSetting2 isQueuedForStop();

    Object getSourceSelector();

    boolean isStopQueued();

    void addStopQueuedListener(EventListener listener);

    void removeStopQueuedListener(EventListener listener);

    boolean isActive();

    boolean isEditable();

    boolean isLocked();

    boolean isHidden();

    boolean isNoteTrack();

    boolean isEffect();

    boolean isMaster();

    double getDefaultLength();

    double getDefaultVelocity();

    /** The length new notes get. */
    void setDefaultLength(double length);

    /** The velocity new notes get. */
    void setDefaultVelocity(double velocity);

    /** Moves the start of the note range the target is focused on. */
    void setStart(double start);

    /** Moves the end of the note range the target is focused on. */
    void setEnd(double end);

    /** The lanes of the target's note clips. */
    ClipLane getNoteLanes();

    void setLength(double length);

    void setVelocity(double velocity);

    /** True when the target is a folder that holds other tracks. */
    boolean isFolder();

    /** True when the target cannot be edited. */
    boolean isReadOnly();

    /** The group track the target belongs to, or null. */
    com.drarovan.flt.document.core.iface.GroupTrack getGroup();

    /** The kind of device the target plays, such as an instrument. */
    EntryKey getDeviceType();

    /** The entries (the parameters with automation) of the target, in order. */
    java.util.List getEntries();

    /** Sets the length of the note range the target is focused on. */
    void setDuration(double duration);

    /** Applies the target's settings to the device. */
    void applyTo(DeviceCore core);

    /** Removes the automation of the parameter. */
    void deleteAutomation(ParameterModel parameter);

    /** The automation lane of the target, or null when it has none yet. */
    Object findAutomationLane(AutomationTarget target);

    /** The value of the target's pan, as it is written out. */
    Object getPanValue();

    /** The value of the target's mute, as it is written out. */
    Object getMuteValue();

    /** Whether this target is part of the given document. */
    boolean belongsTo(com.drarovan.flt.document.core.iface.ProjectDocument document);

    void addValueListener(EventHandler listener);

    void removeValueListener(EventHandler listener);

    /** Listens to changes of the track's type (audio, instrument, group...). */
    void attachTypeHandler(EventHandler handler);

    void detachTypeHandler(EventHandler handler);

    /** Readies the clip slot at index to take the notes of marker, replacing its clip if asked. */
    void prepareSlot(OrderedMarker marker, int slot, boolean replace);

    /** Writes the notes of marker into the prepared clip slot at index, on the lane. */
    void commitSlot(OrderedMarker marker, int slot, boolean replace, TrackLane lane);

    /** The track's settings, in order. */
    ParamSet getSettings();

    /** The description of the track that its items are written from: the target itself. */
    default MidiNoteTarget getTrackInfo() {
        return this;
    }

    /** The target's device chain as the content device edits go into (its end takes new devices). */
    default ChainContent getChainContent() {
        return new ChainContent(this);
    }

    /** The parameters written as the track's children: its settings. */
    default ParamSet getChildParams() {
        return getSettings();
    }

    /** The clip launcher slots of the track. */
    SlotList<LauncherSlot> getSlots();

    /** The automation targets the channel has built in. */
    BuiltInTargets getBuiltInTargets();

    /**
     * Inserts the devices named by deviceNames at position in the target's chain; select makes the
     * first inserted device the selected one, and completion is told when the insert is done.
     */
    void insertDevices(String[] deviceNames, int position, boolean select, Object context, Completion completion);

    /** The track's index in its bank: its position, under the name the renderers use. */
    default int getIndex() {
        return getPosition();
    }
}
