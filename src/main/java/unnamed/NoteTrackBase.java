package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.RecordModeValue;
import com.drarovan.ramona.core.TrackContext;
import com.drarovan.ramona.core.TrackFilter;
import com.drarovan.ramona.core.TrackObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public abstract class NoteTrackBase extends ListenableBase implements ClipTimelineView, SlotItem, NoteTrackForms {
   private final TrackObserver trackListener = new TrackObserverAdapter(this);
   private EventListener changeListener = new ChangeListenerAdapter(this);
   private EventHandler valueListener = new ValueHandlerAdapter(this);
   private final EventHandler modelListener = new ModelHandlerAdapter(this);
   private final EventList noteEvents = new EventList();
   private final BooleanValue activeListener = new ActiveHandler(this);
   private final BooleanValue controllerListener = new ControllerHandler(this);
   private final BooleanValue selectionListener = new NoteSelectionHandler(this);
   private final EventListener updateCallback = o -> this.notifyListeners();
   private final ItemListObserver sourceMerger = new ClipSourceObserver(this, false);
   private EventHandler settingsListener = event -> this.updateNoteState();
   private final AbstractDocumentView project;
   private Context2 trackHandle;
   final Listenable hasAudio;
   final Listenable hasInstrument;
   final Listenable stateProperty;
   private final TrackFilter documentFilter;
   private ClipEditTarget currentTrack;
   private final TrackHost host;
   boolean attached;
   private boolean isActive;
   protected final EventList clipEvents = new EventList();
   private Context2 currentClip;
   private IndexedValue2 clipContext;
   private WrappedObjectNode clipBounds = new WrappedObjectNode(NoteColorMode.CLIP, NoteColorMode.CLIP);

   protected NoteTrackBase(AbstractDocumentView documentView, TrackHost host, Context2 handle) {
      assert Assertions3.check(documentView != null);

      assert Assertions3.check(host != null);

      assert Assertions3.ensure(handle != null);

      this.project = documentView;
      this.host = host;
      this.trackHandle = handle;
      this.currentClip = host.getModel().resolveClip(handle);

      // stateProperty is created before refreshSource because binding a target writes into it.
      this.stateProperty = new BooleanSetting2(false);
      // The target must be resolved before the type checks below, which read the track type
      // through currentTrack.
      this.refreshSource();
      boolean inst = this.isNotInstrumentTrack();
      boolean audio = this.isNotAudioTrack();

      // hasAudio starts from the not-instrument result and hasInstrument from the not-audio
      // result.
      this.hasAudio = new BooleanSetting2(inst);

      this.hasInstrument = new BooleanSetting2(audio);

      ProjectDocument doc = documentView.getDocument();

      this.documentFilter = this.createPropertyQuery(doc.getDataModel().getNitroProject());
      host.getModel().getObservers().addObserver(this.trackListener);

      doc.getArrangement().getTracks().getObservers().addObserver(this.trackListener);
      RecordingSettings settings = doc.getRecordingSettings();

      settings.addStateListener(this.settingsListener);
      settings.addListener(this.settingsListener);
      // Runs once at construction so clipBounds reflects the current recording settings before any
      // settings event arrives.
      this.updateNoteState();

      this.attachClipListener(handle, this.updateCallback);
      doc.getChangeNotifier().addListener(this.changeListener);
      // Model and selection listeners are registered only for TrackModel hosts; detach removes the
      // model listener under the same check.
      if (this.host.getModel() instanceof TrackModel) {
         TrackModel track = this.getTrackModel();

         track.addModelListener(this.modelListener);
         this.noteEvents.addListener(this.selectionListener);
         // The note list is filled at construction only in USED_AND_NAMED_NOTES mode.
         if (track.getNoteLaneMode() == NoteLaneMode.USED_AND_NAMED_NOTES)
            this.activate();
      }

   }

   public void attach() {
      if(!this.attached) {
         this.detach();
         this.attached = true;
      }
   }

   protected void detach() {
      // Deactivation runs first so the timeline and controller listeners are removed while the
      // target is still bound.
      if(this.isActive) {
         this.deactivate();
      }

      // Each listener added in the constructor is removed here from the same object it was added
      // to.
      RecordingSettings settings = this.getDocument().getRecordingSettings();

      settings.removeStateListener(this.settingsListener);
      settings.removeListener(this.settingsListener);
      // The record mode is cleared, so a later settings update will see a change and notify.
      this.clipBounds.set((Object)null);
      this.noteEvents.removeListener(this.selectionListener);

      this.detachClipListener(this.trackHandle, this.updateCallback);

      WarpMode2 warpMode = this.host.getModel();
      ProjectDocument document = this.project.getDocument();

      document.getArrangement().getTracks().getObservers().removeObserver(this.trackListener);
      warpMode.getObservers().removeObserver(this.trackListener);
      document.getChangeNotifier().removeListener(this.changeListener);
      if (warpMode instanceof TrackModel) {
         this.getTrackModel().removeModelListener(this.modelListener);
      }

      // Unbinding here removes the value and observer listeners and the clip source added by
      // bindTrack.
      if (this.currentTrack != null) {
         this.unbindTrack(this.currentTrack);
         this.currentTrack = null;
      }

   }

   protected void refreshSource() {
      ClipEditTarget itm = this.findClipSlot(this.trackHandle);

      // Targets are compared by reference; the old target is unbound before the new one is bound,
      // so listeners never stay on a replaced target.
      if (itm != this.currentTrack) {
         if (this.currentTrack != null) {
            this.unbindTrack(this.currentTrack);
         }

         this.currentTrack = itm;
         if (this.currentTrack != null) {
            this.bindTrack(this.currentTrack);
         }
      }

   }

   private void unbindTrack(ClipEditTarget track) {
      // clipContext is the one set by bindTrack for this target; its source must leave the merger
      // before the field is cleared.
      this.sourceMerger.removeSource(this.clipContext.getEntries().asSource());

      track.getObservers().removeObserver(this.trackListener);
      track.removeValueListener((EventHandler)this.valueListener);
      this.clipContext = null;
   }

   private void bindTrack(ClipEditTarget track) {
      // This reads currentTrack, which refreshSource assigns just before it calls here.
      this.clipContext = this.currentTrack.getClipContext();

      // stateProperty must already exist, since binding writes the hybrid flag into it.
      this.stateProperty.setValue(this.isHybridType(track.getDeviceType()));
      track.addValueListener((EventHandler)this.valueListener);
      track.getObservers().addObserver(this.trackListener);
      this.sourceMerger.addSource(this.clipContext.getEntries().asSource());
   }

   /**
    * Ends an edit of the warp events of the index: the edited event goes to the position, snapped
    * to the grid, and the edit is committed.
    */
   public void applyIndex(EventIndex index, double position, Snapper snapper) {
      index.moveTo(snapper.snap(position));
      index.commit();
   }

   /** The colour the track's lanes are drawn in (a theme colour, or none for the lanes' default). */
   private final TrackColorSetting colorSetting = new TrackColorSetting();

   public TrackColorSetting getColorSetting() {
      return this.colorSetting;
   }

   /** The colour chosen for the track's lanes, or null for the lanes' default. */
   public Color2 getColor() {
      return this.colorSetting.getColor().get();
   }

   /** The track whose settings the note track follows: the target it is bound to, or null. */
   public ClipEditTarget getSettings() {
      return this.currentTrack;
   }

   public abstract TimelineContext getTrackState();

   public abstract void addChangeListener(EventListener listener);

   public abstract void removeChangeListener(EventListener listener);

   protected abstract void attachClipListener(Context2 handle, EventListener listener);

   protected abstract void detachClipListener(Context2 handle, EventListener listener);

   public abstract NoteState getNoteState();

   public MessageList getClipEvents() {
      return this.clipEvents;
   }

   public abstract void applyProperties(Map properties);

   public boolean isActive() {
      return this.isActive;
   }

   public abstract MessageList getNoteTimeline();

   public MessageList getNoteEvents() {
      return this.noteEvents;
   }

   private void activate() {
      // Activation must start from an inactive state with an empty list, or the placeholder fill
      // below would be skipped.
      assert Assertions3.check(!this.isActive);

      assert Assertions3.check(this.noteEvents.isEmpty());

      // The flag is set before listeners are added, because the add and remove helpers assert that
      // the track is active.
      this.isActive = true;
      this.getNoteTimeline().addListener(this.activeListener);
      this.getNoteTarget().getControllerState().addListener(this.controllerListener);
      if(this.noteEvents.isEmpty()) {

         // no notes known yet: list every key, highest first
         for(int key = 127; key >= 0; --key) {
            // Placeholder lanes all use channel 0 with no note and no pitch name, so the list
            // holds 128 entries from key 127 down to 0.
            this.noteEvents.add(new ParameterNode(this, 0, key, (NoteEvent)null, (PitchNameEntry)null));
         }
      }

   }

   private void deactivate() {
      assert Assertions3.check(this.isActive);

      this.getNoteTimeline().removeListener(this.activeListener);
      this.getNoteTarget().getControllerState().removeListener(this.controllerListener);
      // The list is emptied on every deactivation, so the next activation finds it empty and
      // refills it.
      this.noteEvents.clear();
      this.isActive = false;
   }

   void addNoteEvent(NoteEvent event) {
      assert Assertions3.check(this.isActive);

      assert Assertions3.check(event != null);

      assert Assertions3.check(LaneListUtils.isSorted(this.noteEvents, EventOrder.COMPARATOR));

      int channel = event.getChannel();
      int key = event.getKey();
      // Collections.binarySearch returns -(insertion point) - 1 when the lane is missing, so
      // -index - 1 is the slot that keeps the list sorted; a result of -3 inserts at position 2.
      int index = Collections.binarySearch(this.noteEvents, event, EventOrder.COMPARATOR);
      if(index < 0) {
         ParameterNode node = new ParameterNode(this, channel, key, event, (PitchNameEntry)null);
         // A new lane carries only the note event; an existing lane at the same position gets the
         // note set and keeps its pitch name.
         this.noteEvents.add(-index - 1, node);
      } else {
         ((ParameterNode)this.noteEvents.get(index)).setNote(event);
      }

   }

   void removeNoteEvent(NoteEvent event) {
      assert Assertions3.check(this.isActive);

      assert Assertions3.check(event != null);

      assert Assertions3.check(LaneListUtils.isSorted(this.noteEvents, EventOrder.COMPARATOR));

      event.getChannel();
      event.getKey();
      int index = Collections.binarySearch(this.noteEvents, event, EventOrder.COMPARATOR);

      // With assertions off, a note with no matching lane is ignored rather than failing.
      assert Assertions3.ensure(index >= 0);

      if(index >= 0) {
         ((ParameterNode)this.noteEvents.get(index)).setNote((NoteEvent)null);
      }

   }

   void addClipEvent(PitchNameEntry event) {
      assert Assertions3.check(this.isActive);

      assert Assertions3.check(event != null);

      assert Assertions3.check(LaneListUtils.isSorted(this.noteEvents, EventOrder.COMPARATOR));

      int channel = event.getChannel();
      int key = event.getKey();
      // Lanes are matched by EventOrder.COMPARATOR, the same order the list is kept in, so the
      // pitch name lands on the lane with its channel and key.
      int index = Collections.binarySearch(this.noteEvents, event, EventOrder.COMPARATOR);
      if(index < 0) {
         ParameterNode node = new ParameterNode(this, channel, key, (NoteEvent)null, event);
         this.noteEvents.add(-index - 1, node);
      } else {
         ((ParameterNode)this.noteEvents.get(index)).setPitchName(event);
      }

   }

   void removeClipEvent(PitchNameEntry event) {
      assert Assertions3.check(this.isActive);

      assert Assertions3.check(event != null);

      assert Assertions3.check(LaneListUtils.isSorted(this.noteEvents, EventOrder.COMPARATOR));

      event.getChannel();
      event.getKey();
      int index = Collections.binarySearch(this.noteEvents, event, EventOrder.COMPARATOR);
      // A pitch name whose lane is not in the list is ignored.
      if(index >= 0) {
         ParameterNode node = (ParameterNode)this.noteEvents.get(index);

         node.setPitchName((PitchNameEntry)null);
         // The lane is dropped only when it holds neither a pitch name nor a note event; a lane
         // with a note stays, now without a name.
         if(node.getNoteParent() == null) {
            this.noteEvents.remove(index);
         }
      }

      // Removing the last lane refills the 128 placeholder keys, so the list is never left empty
      // while active.
      if(this.noteEvents.isEmpty()) {

         for(int key = 127; key >= 0; --key) {
            this.noteEvents.add(new ParameterNode(this, 0, key, (NoteEvent)null, (PitchNameEntry)null));
         }
      }
   }

   public void removeTimeEvent(int note, int center) {
      // The probe has no note and no pitch name, so it is both the search key and the lane
      // inserted when none matches.
      ParameterNode probe = new ParameterNode(this, note, center, (NoteEvent)null, (PitchNameEntry)null);

      int noteIndex = Collections.binarySearch(this.noteEvents, probe, EventOrder.COMPARATOR);
      if(noteIndex < 0) {
         this.noteEvents.add(-noteIndex - 1, probe);
      } else {
         ParameterNode existing = (ParameterNode)this.noteEvents.get(noteIndex);
         // An existing lane is removed only when it has no note event; lanes that carry a note are
         // left in place.
         if(existing.getNoteParent() == null) {
            this.noteEvents.remove(existing);
         }
      }

   }

   protected boolean isNotInstrumentTrack() {
      // Track type comes from the bound target; both checks need currentTrack to be non-null.
      EntryKey type = (EntryKey)this.getTrackTypeProperty().getValue();
      return !type.equals(EntryKey.INSTRUMENT);
   }

   protected boolean isNotAudioTrack() {
      EntryKey type = (EntryKey)this.getTrackTypeProperty().getValue();
      return !type.equals(EntryKey.AUDIO);
   }

   protected PropertyQuery createPropertyQuery(NitroProject nitroProject) {
      ArrayList names = new ArrayList();

      this.collectPropertyNames(names);
      // The names are passed to PropertyQuery in the order collectPropertyNames adds them.
      String[] nameArray = (String[])names.toArray(new String[names.size()]);

      return new PropertyQuery(nitroProject, nameArray);
   }

   /**
    * Subclasses may override this to add names to the list before the query is built.
    */
   protected void collectPropertyNames(List names) {
      names.add("float_core.track/track_type");
      names.add("float_core.channel/display_color");
      names.add("float_core.clip_event/display_color");

      names.add("float_core.polyphonic_note_timeline/timelines");
      names.add("float_core.polyphonic_note_timeline/preview_timelines");
      names.add("float_core.event_timeline/events");

      names.add("float_core.note_or_clip_event_timeline/preview_events");
      names.add("float_core.note_or_clip_event/is_muted");
      names.add("float_core.clip_event/color");
      names.add("float_core.note_clip_event/time");
      names.add("float_core.note_clip_event/duration");
      names.add("float_core.audio_note_clip_event/fade_in_time");
      names.add("float_core.audio_note_clip_event/fade_out_time");
      names.add("float_core.audio_note_clip_event/fade_in_center_gain");
      names.add("float_core.audio_note_clip_event/fade_out_center_gain");
      names.add("float_core.audio_note_clip_event/fade_in_shape");
      names.add("float_core.audio_note_clip_event/fade_out_shape");

      names.add("float_core.note_event/time");
      names.add("float_core.note_event/duration");
      names.add("float_core.note_event/content_timeline");
      names.add("float_core.note_event/content_start_time");

      names.add("float_core.instrument_note_event/note_on_velocity");
      names.add("float_core.instrument_note_event/note_off_velocity");
      names.add("float_core.instrument_note_event_timeline/key");

      names.add("float_core.audio_note_event/fade_in_time");
      names.add("float_core.audio_note_event/fade_out_time");
      names.add("float_core.audio_note_event/fade_in_center_gain");
      names.add("float_core.audio_note_event/fade_out_center_gain");
      names.add("float_core.audio_note_event/fade_in_shape");
      names.add("float_core.audio_note_event/fade_out_shape");
      names.add("float_core.audio_note_event/sample_stop_time");

      names.add("float_core.note_content_timeline/expression_preview_regions");
      names.add("float_core.audio_note_content_timeline/sample_reference_handle");
      names.add("float_core.audio_note_content_timeline/warp_mode");
      names.add("float_core.audio_note_content_timeline/reverse");
      names.add("float_core.audio_note_content_timeline/preserve_transients_mode");
      names.add("float_core.audio_note_content_timeline/transient_rate");
      names.add("float_core.audio_note_content_timeline/preview_onsets");

      names.add("float_core.warp_event/time");
      names.add("float_core.warp_event/sample_time");
      names.add("float_core.preview_warp_event/time");
      names.add("float_core.preview_warp_event/sample_time");

      names.add("float_core.onset_event/time");

      names.add("float_core.value_event/time");
      names.add("float_core.decimal_value_event/value");
      names.add("float_core.decimal_value_event/curvature");
      names.add("float_core.indexed_value_event/value");
      names.add("float_core.bool_value_event/value");

      names.add("float_core.loop_region/time");
      names.add("float_core.loop_region/duration");
      names.add("float_core.clip_cue_marker_timeline/is_loop_enabled");
      names.add("float_core.start_marker/time");

      names.add("float_core.note_editor_selection/is_editing_micro_pitch");
      names.add("float_core.note_editor_selection/normal_note_color_mode");
      names.add("float_core.note_editor_selection/channel_note_color_mode");
      names.add("float_core.note_editor_selection/layer_note_color_mode");
      names.add("float_core.track_display_settings/note_channel_edit_mode");
   }

   @Override
   public AbstractDocumentView getDocumentView() {
      return this.project;
   }

   public Context2 getCurrentClip() {
      return this.currentClip;
   }

   public void updateClip() {
      TrackModel track = this.getTrackModel();
      Context2 slot = track.resolveClip((Object)this.getClipHandle());

      // Clips are compared by reference; when the resolved clip is unchanged no keys are sent.
      if (this.currentClip != slot) {
         if (this.currentClip != null) {
            // The previous clip's keys are cleared with an empty array before switching, so it
            // does not keep this track's keys.
            track.setKeys(this.currentClip, new int[0]);
         }

         this.currentClip = slot;
         if (this.currentClip != null) {
            // When the new clip is null, no keys are sent and currentClip stays null.
            List notes = this.noteEvents.toList();
            int[] keys = new int[notes.size()];

            // keys are handed over in reverse list order
            for(int i = 0; i < notes.size(); ++i) {
               // Keys go out in reverse list order: a list with keys 127, 64, 0 yields the array
               // {0, 64, 127}.
               keys[i] = ((ParameterNode)notes.get(notes.size() - i - 1)).getKey();
            }

            track.setKeys(this.currentClip, keys);
         }
      }

   }

   public Context2 getClipHandle() {
      return this.trackHandle;
   }

   @Override
   public ClipEditTarget getNoteTarget() {
      return this.currentTrack;
   }

   @Override
   public double getExpressionAmount() {
      return ExpressionTypes.toDouble(this.getExpressionValue());
   }

   @Override
   public ExpressionValue getExpressionValue() {
      return this.getProperty(this.getTrackModel().getExpressionName());
   }

   protected abstract ClipEditTarget findClipSlot(Context2 handle);

   protected ClipEditTarget getClipSlot() {
      return this.currentTrack;
   }

   public MeterSource getTrackTypeProperty() {
      return this.getClipSlot().getTypeProperty();
   }

   /** The track's property that a slot container's key map follows: its project's note colour mode. */
   public Listenable getTrackProperty() {
      return this.getDocument().getDataModel().getNoteColorModeSetting();
   }

   public TrackContext getTrackContext() {
      return this.getTrackModel().getTimelineSettings().getTrackContext();
   }

   public boolean isEditBlocked() {
      return this.isClipBlocked();
   }

   @Override
   public double computePosition(ModulatedParameter parameter, double targetPosition, boolean allowOverlap) {
      return parameter.adjustPosition(targetPosition, allowOverlap);
   }

   @Override
   public abstract void insertNoteRange(NoteSpec spec, double start, double end, LaneFilter filter, LaneFilter targetFilter, boolean select, boolean replace);

   @Override
   public void insertNoteWithFilter(NoteTemplate template, NoteSpec spec, double start, double end, LaneFilter filter, boolean select, boolean replace) {
      // A lane matches only when it passes the optional filter and has the template's channel and
      // key; a null filter accepts any lane.
      this.insertNoteRange(spec, start, end, candidate -> {
         NoteLane lane = (NoteLane)candidate;
         return (filter == null || filter.accepts(lane)) && template.getChannel() == lane.getChannel() && template.getKey() == lane.getKey();
      }, MatchAnyFilter.instance(), select, replace);
   }

   /**
    * The note walk of insertNoteRange scoped to one clip: only the lane of the clip's channel and
    * lane index (its key) passes, besides the optional filter.
    */
   public void insertNoteRange(ClipRef clip, NoteSpec spec, double start, double end, LaneFilter filter, boolean select, boolean replace) {
      this.insertNoteRange(spec, start, end, candidate -> {
         NoteLane lane = (NoteLane)candidate;
         return (filter == null || filter.accepts(lane)) && clip.getChannelIndex() == lane.getChannel() && clip.getLaneIndex() == lane.getKey();
      }, MatchAnyFilter.instance(), select, replace);
   }

   @Override
   public void insertSampleClip(AbstractAudioLane lane, Parameter2 content, double start, double end) {
      this.insertNoteWithFilter(lane, new ParameterClipSource(content), start, end, MatchAnyFilter.instance(), false, false);
   }

   @Override
   public void insertEventClip(AbstractAudioLane lane, EventSpec eventSpec, double start, double end) {
      this.insertNoteWithFilter(lane, new EventClipSource(eventSpec, this.getDocument()), start, end, MatchAnyFilter.instance(), false, false);
   }

   @Override
   public final MeterSource getCurrentTrackState() {
      return this.resolveTrackState(this.trackHandle);
   }

   protected abstract MeterSource resolveTrackState(Context2 handle);

   @Override
   public NoteSelection getNoteSelection() {
      return this.host.getNoteSelection();
   }

   @Override
   public HostContext getHostContext() {
      return this.host.getHostContext();
   }

   @Override
   public ValueRange getValueRange() {
      return this.getTrackState().getValueRange();
   }

   @Override
   public ValueRange getViewRange() {
      return this.getTrackState().getViewRange();
   }

   public Listenable getTrackStateProperty() {
      return this.stateProperty;
   }

   @Override
   public TimelineOption getTrackOption() {
      return this.getTrackModel().getOption();
   }

   @Override
   public ValueRange getSettingsRange() {
      return this.getTrackModel().getTimelineSettings().getRange();
   }

   @Override
   public TimelineOption getSettingsOption() {
      return this.getTrackModel().getTimelineSettings().getOption();
   }

   @Override
   public boolean isNotLocked() {
      return !this.isLocked();
   }

   public ProjectDocument getDocument() {
      assert Assertions3.ensure(this.project != null);

      return this.project.getDocument();
   }

   protected boolean isAcceptedTarget(ModuleTarget t, Group obj) {
      // Channel groups pass only when they have a NoteInput component, and modulated parameters
      // pass only when they are themselves NoteInput.
      return this.documentFilter.accepts(t, obj) && (!(obj instanceof ChannelGroup) || obj.getComponent(NoteInput.class) != null) && (!(obj instanceof ModulatedParameter) || obj instanceof NoteInput);
   }

   @Override
   public Listenable getTrackValueProperty() {
      PropertyValue value = (PropertyValue)this.getCurrentTrackState().getValue();

      return value.getProperty();
   }

   protected boolean isHybridType(EntryKey type) {
      return type.equals(EntryKey.HYBRID);
   }

   @Override
   public double getLowerBound(Parameter4 parameter) {
      return Double.NaN;
   }

   @Override
   public double getUpperBound(Parameter4 parameter) {
      return Double.NaN;
   }

   @Override
   public double getClipEventsEnd() {
      return EventUtils.getEnd(this.streamClipEvents());
   }

   @Override
   public boolean isLocked() {
      TrackModel track = this.getTrackModel();


      // The check on a TrackModel only proceeds when getTrackModel returns a non-null value;
      // otherwise the track is reported as not locked.
      if (track instanceof TrackModel) {
         TrackModel trackModel = (TrackModel)track;

         return TrackUtils.isMcpActive(this.getDocument().getRecordingSettings(), trackModel);
      } else {
         return false;
      }
   }

   public TrackHost getOwner() {
      return this.host;
   }

   public TrackModel getTrackModel() {
      return (TrackModel)this.host.getModel();
   }

   protected void onNoteAdded(ParameterNode note) {
      // Key changes reach the track model only while a clip is resolved; with no clip they are
      // dropped.
      Context2 clip = this.getCurrentClip();

      if (clip != null) {
         this.getTrackModel().addKey(clip, note.getKey());
      }

   }

   protected void onNoteRemoved(ParameterNode note) {
      Context2 clip = this.getCurrentClip();

      if (clip != null) {
         this.getTrackModel().removeKey(clip, note.getKey());
      }

   }

   public boolean isClipBlocked() {
      Context2 currentClip = this.getCurrentClip();
      TrackModel trackModel = this.getTrackModel();

      // && binds tighter than ||, so the model lock blocks editing only when the current clip is
      // also not contained in the track model.
      return this.currentTrack.isLocked() || currentClip == null || this.isLocked() && !trackModel.containsClip(currentClip);
   }

   private void updateNoteState() {
      RecordingSettings settings = this.getDocument().getRecordingSettings();
      TrackModel trackModel = this.getTrackModel();
      boolean overdubbing = TrackUtils.isOverdubbing(settings, trackModel);
      boolean mcpActive = TrackUtils.isMcpActive(settings, trackModel);
      RecordModeValue newState;
      // Overdubbing wins over an active MCP state, and the default record mode applies only when
      // neither holds.
      if (overdubbing) {
         newState = trackModel.getOverdubRecordMode();
      } else if (mcpActive) {
         newState = trackModel.getMcpRecordMode();
      } else {
         newState = trackModel.getDefaultRecordMode();
      }
      // Listeners are notified only when the record mode object actually changes.
      if (newState != this.clipBounds.get()) {
         this.clipBounds.set(newState);
         this.notifyListeners();
      }

   }

   public abstract void setNoteRange(int lane, int count);

   public abstract void setChannelIndex(int index);

   /**
    * Sets the channel index (setChannelIndex) and returns what it changed: the items of the track's
    * clips that lie on that channel.
    */
   public List<ItemFilter> applyChannelIndex(final int index) {
      this.setChannelIndex(index);
      final List<ItemFilter> changes = new ArrayList<>();
      this.streamClipEvents().forEach(o -> {
         if (o instanceof ItemFilter && ((ItemFilter) o).getChannel() == index) {
            changes.add((ItemFilter) o);
         }
      });
      return changes;
   }

   /** The channels of the bound track as a selection (the insertion channel): its clip context. */
   public IndexedValue2 getChannelSource() {
      return this.clipContext;
   }

   public abstract void onChannelChanged(int caller);

   protected abstract Stream streamClipEvents();

   public ExpressionValue getProperty(String name) {
      return ExpressionTypes.parse(name);
   }

   public void handleNoteEvent(PaintTarget target) {
      assert Assertions3.ensure(target != null);

   }

   public void clearNoteEvent(PaintTarget target) {
   }

   protected void onNoteVisible(IndexedLane source, int targetIndex) {
   }

   protected void onNoteHidden(IndexedLane source, int targetIndex) {
   }

   public MeterSource getClipState() {
      return this.clipContext.getState();
   }

   public MeterSource getNoteRangeState() {
      return this.clipBounds;
   }

   public abstract MessageList getEventSource();

   public ChannelInfo findChannelByIndex(int index) {
      // A linear scan that returns the first channel with the index, or null when none matches.
      for (ChannelInfo channel : (List<ChannelInfo>)this.getEventSource().getValue()) {
         if (channel.getIndex() == index) {
            return channel;
         }
      }

      return null;
   }

   @Override
   public Object getSourceObject() {
      return this.getClipHandle();
   }

   @Override
   public WarpMode2 getTimelineModel() {
      return this.getTrackModel();
   }

   @Override
   public MeterSource getContextSource() {
      return this.getTrackContext();
   }

   /** The clip selected on the track, as the editors paint it, or null. */
   public PaintTarget getCurrentClip2() {
      return (PaintTarget) this.getTrackModel().getSelection().getValue();
   }

   /** Brings the track up to date: its clip slot target, then its note recording state. */
   protected void refreshState() {
      this.refreshSource();
      this.updateNoteState();
   }

   /**
    * A value edit of one marker (an onset dragged on its lane), carried out through the marker
    * operations of the view: addMarker begins the edit of the marker's handle, addMarkerAt sets
    * the value, removeMarker ends the edit. The value the edit started with is kept for an abort.
    */
   private double valueEditStart = Double.NaN;

   public void startValueEdit(OrderedMarker marker, double value) {
      this.valueEditStart = value;
      this.addMarker(marker);
      this.addMarkerAt(marker, value);
   }

   public void updateValueEdit(OrderedMarker marker, double value) {
      this.addMarkerAt(marker, value);
   }

   public void finishValueEdit(OrderedMarker marker) {
      this.removeMarker(marker);
      this.valueEditStart = Double.NaN;
   }

   /** Puts the value back to the one the edit started with, and ends the edit. */
   public void abortValueEdit(OrderedMarker marker) {
      if (!Double.isNaN(this.valueEditStart)) {
         this.addMarkerAt(marker, this.valueEditStart);
      }
      this.removeMarker(marker);
      this.valueEditStart = Double.NaN;
   }

static class NoteUsageListener implements EventHandler
{
    final NoteTrackBase track;

    NoteUsageListener(final NoteTrackBase track) {
        this.track = track;
    }

    public void onEvent(final ValuePair3 key) {
        // Activation follows the note-usage setting only while the track is not attached.
        if (!this.track.attached) {
            final NoteFilterMode noteUsage = (NoteFilterMode)key.getFirst();
            // Only USED_AND_NAMED_NOTES activates; every other usage deactivates.
            if (noteUsage == NoteFilterMode.USED_AND_NAMED_NOTES) {
                this.track.activate();
            }
            else if (this.track.isActive()) {
                this.track.deactivate();
            }
        }
    }

    @Override
    public void eventOccurred(final Object o) {
        this.onEvent((ValuePair3)o);
    }
}

   /** The track's notes as the channel an editor lays out (the keys its lanes cover). */
   public TrackNoteChannel getChannel() {
      return new TrackNoteChannel(this);
   }

   /** The note lanes of the track, one per channel and key, in lane order. */
   public java.util.List getEventList() {
      return this.noteEvents;
   }

   /** The lowest key among the track's note lanes; above every key when there are none. */
   public int getLowestKey() {
      int lowest = Integer.MAX_VALUE;
      for (Object lane : this.noteEvents) {
         lowest = Math.min(lowest, ((ParameterNode) lane).getKey());
      }
      return lowest;
   }

   /** The highest key among the track's note lanes; below every key when there are none. */
   public int getHighestKey() {
      int highest = Integer.MIN_VALUE;
      for (Object lane : this.noteEvents) {
         highest = Math.max(highest, ((ParameterNode) lane).getKey());
      }
      return highest;
   }

   // ---- The timeline view (ClipTimelineView, TimelineElement, ItemSource) under the names this
   // class gives the same things (D68 bridges). ----

   private final ScrollModel horizontalScroll = new ScrollView.ClampingScrollModel();
   private final ScrollModel verticalScroll = new ScrollView.ClampingScrollModel();

   @Override
   public void insertNoteRange(NoteDraft draft, double start, double end, LaneFilter filter, LaneFilter targetFilter, boolean select, boolean replace) {
      this.insertNoteRange((NoteSpec)draft, start, end, filter, targetFilter, select, replace);
   }

   @Override
   public void insertNoteWithFilter(ClipTarget target, NoteDraft draft, double start, double end, LaneFilter filter, boolean select, boolean replace) {
      this.insertNoteWithFilter((NoteTemplate)target, (NoteSpec)draft, start, end, filter, select, replace);
   }

   /** Same as isAcceptedTarget for a target request (the form the clip layers narrow). */
   protected boolean isAcceptedTarget(TargetRequest request, Group obj) {
      // The same test as isAcceptedTarget(ModuleTarget, Group), which a subclass may route here.
      return this.documentFilter.accepts(request, obj) && (!(obj instanceof ChannelGroup) || obj.getComponent(NoteInput.class) != null) && (!(obj instanceof ModulatedParameter) || obj instanceof NoteInput);
   }

   @Override
   public NoteSelection getSelection() {
      return this.getNoteSelection();
   }

   /** The selection state of the track: its note selection, whose value is the selected items. */
   public NoteSelection getSelectionState() {
      return this.getSelection();
   }

   @Override
   public MeterSource getMeterSource() {
      return this.getCurrentTrackState();
   }

   @Override
   public Listenable getListenable() {
      return this.getTrackValueProperty();
   }

   @Override
   public MeterSource getLevelSource() {
      return this.getContextSource();
   }

   @Override
   public double positionOf(Parameter4 parameter) {
      return this.getLowerBound(parameter);
   }

   @Override
   public double timeOf(Parameter4 parameter) {
      return this.getUpperBound(parameter);
   }

   @Override
   public WarpMode2 getWarpMode() {
      return this.getTimelineModel();
   }

   @Override
   public double getClipDuration() {
      return this.getClipEventsEnd();
   }

   /** The step of the grid: the track's expression amount. */
   @Override
   public double getGridStep() {
      return this.getExpressionAmount();
   }

   /** The unit of the grid: the expression kind the track edits. */
   @Override
   public ExpressionType getGridUnit() {
      return ExpressionTypes.lookup(this.getTrackModel().getExpressionName());
   }

   /** The share of the grid step given to the kind's values: their step over the grid step. */
   @Override
   public double getRatio() {
      double step = this.getGridStep();
      return step != 0.0 ? ExpressionTypes.stepOf(this.getGridUnit()) / step : 0.0;
   }

   @Override
   public ObjectCollectionSource getStartSource() {
      return (ObjectCollectionSource)this.getTrackState().getLeftSource();
   }

   @Override
   public ObjectCollectionSource getEndSource() {
      return (ObjectCollectionSource)this.getTrackState().getRightSource();
   }

   /** The sources the clip context follows (its state), which the source merger takes in. */
   @Override
   public ObjectCollectionSource getSources() {
      return (ObjectCollectionSource)this.getClipState();
   }

   @Override
   public List getSelectedItems() {
      return this.getNoteSelection().getSelectedNotes();
   }

   /** Shown when the track is bound to a note target. */
   @Override
   public boolean isVisible() {
      return this.currentTrack != null;
   }

   /** The number of note lanes that hold a note. */
   @Override
   public int getNoteCount() {
      int count = 0;
      for (Object lane : this.noteEvents) {
         if (((ParameterNode) lane).getNoteParent() != null) {
            ++count;
         }
      }
      return count;
   }

   /** The key of the last lane, in lane order, that holds a note; 0 when none does. */
   @Override
   public int getLastNote() {
      for (int i = this.noteEvents.size() - 1; i >= 0; --i) {
         ParameterNode lane = (ParameterNode) this.noteEvents.get(i);
         if (lane.getNoteParent() != null) {
            return lane.getKey();
         }
      }
      return 0;
   }

   @Override
   public ScrollModel getHorizontalScroll() {
      return this.horizontalScroll;
   }

   @Override
   public ScrollModel getVerticalScroll() {
      return this.verticalScroll;
   }

   /** The zoom of the track's timeline model, as a number. */
   @Override
   public double getZoomLevel() {
      return ExpressionTypes.toDouble(this.getTimelineModel().getZoom());
   }

   /** Notes can be edited while edits are not blocked. */
   public boolean isEditable() {
      return !this.isEditBlocked();
   }

   /** The first clip the track shows: the clip slot it is bound to (null while unbound). */
   public MidiNoteTarget getFirstClip() {
      return this.getClipSlot();
   }

   /**
    * The timeline the track shows: the note target it is bound to (for a clip layer, the zone state
    * of its clip).
    */
   public MidiNoteTarget getTimeline() {
      return this.currentTrack;
   }

   /** Whether the bound track is an audio track (the converse of isNotAudioTrack). */
   protected boolean isAudioTrack() {
      return !this.isNotAudioTrack();
   }

   /** The scroll model of the track's lane rows (its vertical scroll). */
   public ScrollModel getScrollModel() {
      return this.getVerticalScroll();
   }

   /**
    * The lane settings of the note editor the track is shown in: the editor's shared settings,
    * which its toggle actions switch too.
    */
   public LaneSettings getLaneSettings() {
      return LaneSettings.INSTANCE;
   }

   /**
    * Paints the track's notes between two times through the renderer: the note walk of
    * insertNoteRange, under the name the note timelines paint the track by.
    */
   public void paintTrack(NoteSpec renderer, double start, double end, LaneFilter filter, LaneFilter targetFilter,
         boolean select, boolean replace) {
      this.insertNoteRange(renderer, start, end, filter, targetFilter, select, replace);
   }

   /** The value range the view's rows were last updated to (see update), or null for all keys. */
   private ParameterRange rowRange;

   /**
    * Brings the view's rows up to a value range over a time window: the rows (keys) are limited
    * to the range from then on, as getFirstIndex and getLastIndex give them. A range that is not
    * enabled limits nothing.
    */
   @Override
   public void update(ParameterRange range, double start, double end, LaneFilter shown, LaneFilter locked,
         boolean clipPass, boolean overlay) {
      this.rowRange = range != null && range.isEnabled() ? range : null;
   }

   /** The first row index of the track: its lowest key, within the range of the last update. */
   @Override
   public int getFirstIndex() {
      final int lowest = this.getLowestKey();
      return this.rowRange != null ? Math.max(lowest, (int) Math.ceil(this.rowRange.getMin())) : lowest;
   }

   /** The last row index of the track: its highest key, within the range of the last update. */
   @Override
   public int getLastIndex() {
      final int highest = this.getHighestKey();
      return this.rowRange != null ? Math.min(highest, (int) Math.floor(this.rowRange.getMax())) : highest;
   }

   /** The clip the track shows now (getCurrentClip), or null. */
   @Override
   public Context2 getClip() {
      return this.getCurrentClip();
   }

   /** The clips the track shows: the current clip, or none. */
   @Override
   public java.util.List getClips() {
      final Context2 clip = this.getCurrentClip();
      return clip != null ? java.util.Collections.singletonList(clip) : java.util.Collections.emptyList();
   }

   /**
    * The MIDI channels that the notes of the track's note target use, in the order of their
    * indices: the rows of its channel panel.
    */
   public MessageList getChannels() {
      final java.util.SortedSet<Integer> used = new java.util.TreeSet<>();
      for (final Object note : (List) this.getNoteTarget().getContent().getModel().getEventList()) {
         if (note instanceof InstrumentNote) {
            used.add(((InstrumentNote) note).getChannel());
         }
      }
      final ArrayMessageList channels = new ArrayMessageList();
      for (final int index : used) {
         channels.add(MidiChannel.forIndex(index));
      }
      return channels;
   }

   /** The application the track is edited in (D63: the application singleton). */
   public com.drarovan.flt.app.StudioApplication getApplication() {
      return com.drarovan.flt.app.StudioApplication.getInstance();
   }

   /** The key of the track shown: the note target the track is bound to now (getNoteTarget). */
   @Override
   public TrackKey getTrackKey() {
      return this.getNoteTarget();
   }

   /**
    * What batches the track's edits: its host's note selection (getNoteSelection), whose update a
    * drawn note is committed in.
    */
   public NoteSelection getTrackHost() {
      return this.getNoteSelection();
   }

   /**
    * Adds the drawn note (start, length, lane, key, velocity) as addNote does and ends the update
    * the caller began on getTrackHost, so the selection reports the new note once.
    */
   public void commitNote(double start, double length, int lane, int note, double velocity) {
      try {
         this.addNote(start, length, lane, note, velocity);
      } finally {
         this.getTrackHost().endUpdate();
      }
   }

   private boolean expanded;

   private AutomationMode automationMode = AutomationMode.ABSOLUTE;

   /** Whether the track is shown expanded. */
   public boolean isExpanded() {
      return this.expanded;
   }

   /** Expands or collapses the track, and tells its listeners when that changes. */
   @Override
   public void setExpanded(final boolean expanded) {
      if (this.expanded != expanded) {
         this.expanded = expanded;
         this.notifyListeners();
      }
   }

   /** Sets the automation mode, and tells the track's listeners when it changes. */
   @Override
   public void setMode(final AutomationMode mode) {
      if (this.automationMode != mode) {
         this.automationMode = mode;
         this.notifyListeners();
      }
   }

   /** The index of the track shown: the position of its note target among the tracks, or -1 while there is none. */
   public int getIndex() {
      final MidiNoteTarget target = this.getNoteTarget();
      return target != null ? target.getPosition() : -1;
   }
}
