package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import com.drarovan.ramona.core.Group;

/**
 * A clip of a track, on its timeline or in a launcher slot: its time range, its loop, the
 * automation it holds and the features its content gives it. A linked clip follows the clip it was
 * copied from.
 */
public abstract class Clip extends ClipEditorBase implements SlotClip, ClipModel, TreeItem, ClipInserter
{
  private boolean linked;
  private final LoopSettings loopProperties = new LoopSettings();
  private final ClipEnvelopeSet envelopes = new ClipEnvelopeSet();
  private final List<ClipFeatureSource> featureSources = new ArrayList<>();

  /**
   * The clip model is the edited clip (ClipEditorBase): its range is the editor's range, its
   * content the one createContent makes.
   */
  protected Clip(final double start, final double length)
  {
    initRange(start, start + length, createContent());
  }

  /** The content of a new clip, which holds its events; none by default. */
  protected GroupTrack2 createContent()
  {
    return null;
  }

  @Override
  public Group getOwner()
  {
    return getParent();
  }

  @Override
  public boolean belongsTo(final Track2 track)
  {
    return getAutomationOwner() == track;
  }

  /** True when the clip is held by nothing. */
  public boolean isOrphaned()
  {
    return getParent() == null;
  }

  public boolean isLinked()
  {
    return linked;
  }

  public void setLinked(final boolean linked)
  {
    this.linked = linked;
  }

  public LoopSettings getLoopProperties()
  {
    return loopProperties;
  }

  public ClipEnvelopeSet getEnvelopes()
  {
    return envelopes;
  }

  /** A copy of the clip attached nowhere, with the same range, loop and automation. */
  public abstract Clip copy();

  /** Copies the range, loop and automation of this clip into the copy. */
  protected <C extends Clip> C copyInto(final C copy)
  {
    copy.setLinked(linked);
    copy.getLoopProperties().setLoopEnabled(loopProperties.isLoopEnabled());
    copy.getLoopProperties().getLoopStart().setValue(loopProperties.getLoopStart().getValue());
    copy.getLoopProperties().getLoopEnd().setValue(loopProperties.getLoopEnd().getValue());
    for (final Object automation : envelopes.getActiveEnvelopes()) {
      if (automation instanceof ClipAutomation) {
        copy.getEnvelopes().addAutomation(((ClipAutomation) automation).copy());
      }
    }
    return copy;
  }

  /** The parts of the clip that give it its features. */
  public Stream<ClipFeatureSource> getFeatureSources()
  {
    return featureSources.stream();
  }

  protected void addFeatureSource(final ClipFeatureSource source)
  {
    featureSources.add(source);
  }

  /** True when the clip holds automation for the parameter. */
  public boolean hasAutomationFor(final Parameter parameter)
  {
    for (final Object e : envelopes.getActiveEnvelopes()) {
      if (e instanceof ClipEnvelope && ((ClipEnvelope) e).getTarget().getParameter() == parameter) {
        return true;
      }
    }
    return false;
  }

  /** Drops the automation of targets that refer to the index. */
  public void removeReferencesTo(final int index)
  {
    for (final Iterator i = new ArrayList(envelopes.getActiveEnvelopes()).iterator(); i.hasNext();) {
      final Object e = i.next();
      if (e instanceof ClipEnvelope && ((ClipEnvelope) e).getTarget().refersTo(index, false)) {
        envelopes.removeActive(e, true);
      }
    }
  }

  /** Binds the automation of a clip copied from one track to the parameters of another. */
  public void rebindParameters(final Track2 from, final Track2 to, final ParameterRebinding mode, final boolean dropMissing)
  {
    if (from == to) {
      return;
    }
    for (final Object e : new ArrayList(envelopes.getActiveEnvelopes())) {
      if (e instanceof ClipEnvelope && dropMissing && ((ClipEnvelope) e).getTarget().getTrack() != to) {
        envelopes.removeActive(e, true);
      }
    }
  }

  /** Hook: the track's name changed; clips that show it follow. */
  public void onTrackNameChanged()
  {
  }

  /** Hook: the track's look changed; clips that take its colour follow. */
  public void onTrackAppearanceChanged()
  {
  }

  // The clip as the ClipModel its track launches and queues

  private boolean queued;

  /** Set by the track while the clip waits for its launch. */
  @Override
  public void setQueued(final boolean queued)
  {
    this.queued = queued;
  }

  public boolean isQueued()
  {
    return queued;
  }

  @Override
  public boolean isAudio()
  {
    return getFeatureSources().anyMatch(s -> s.getFeature() == ClipFeature.AUDIO);
  }

  @Override
  public boolean isLauncherClip()
  {
    return findAncestor(LauncherSlot.class) != null;
  }

  @Override
  public boolean isLooped()
  {
    return loopProperties.isLoopEnabled();
  }

  /**
   * The loop the clip's content plays in: while its loop is on (and no loop region is set on it),
   * from its loop's start to its end; else as every clip's.
   */
  @Override
  public LoopRegion getEnvelope()
  {
    if (!isLooped() || getLoop() != null) {
      return super.getEnvelope();
    }
    final double start = ((Number) loopProperties.getLoopStart().getValue()).doubleValue();
    final double end = ((Number) loopProperties.getLoopEnd().getValue()).doubleValue();
    return new LoopRegionModel(this, TimelineContext.INSTANCE, getTimeSettings(null), start, end - start, true);
  }

  /** The part of the clip that gives it the behaviour of the type, or null. */
  @Override
  public <T> T getBehavior(final Class<T> type)
  {
    for (final ClipFeatureSource source : featureSources) {
      if (type.isInstance(source)) {
        return type.cast(source);
      }
    }
    return null;
  }

  @Override
  public ClipEnvelope findEnvelope(final AutomationTarget target, final AutomationMode mode, final boolean create)
  {
    for (final Object e : envelopes.getActiveEnvelopes()) {
      if (e instanceof ClipEnvelope && ((ClipEnvelope) e).getMode() == mode && target.equals(((ClipEnvelope) e).getTarget())) {
        return (ClipEnvelope) e;
      }
    }
    if (!create) {
      return null;
    }
    final ClipEnvelope envelope = ClipEnvelope.create(mode, target, TimeBase.BEATS);
    envelopes.addEnvelope(envelope);
    return envelope;
  }

  @Override
  public void removeEnvelope(final AutomationTarget target)
  {
    for (final Object e : new ArrayList(envelopes.getActiveEnvelopes())) {
      if (e instanceof ClipEnvelope && target.equals(((ClipEnvelope) e).getTarget())) {
        envelopes.removeActive(e, true);
      }
    }
  }

  /** Takes the automation in; with loop it follows the clip's loop, else it keeps its own. */
  @Override
  public void attachAutomation(final ClipAutomation automation, final boolean loop)
  {
    // Held by the clip, the automation finds its target through the clip's track.
    automation.attach("automation", this);
    automation.setLoopOverridden(!loop);
    envelopes.addAutomation(automation);
  }

  // The parameters of the clip that the inspector shows, each created once on first use with its
  // name, range and default.

  private final java.util.Map<String, ClipParameter> parameters = new java.util.HashMap<>();
  private ClipGain gain;
  private ClipSetting<com.drarovan.ramona.core.ValueModel> valueSetting;
  private ClipSetting<String> displayState;

  protected ClipParameter parameter(final String name, final double min, final double max, final double defaultValue)
  {
    return parameters.computeIfAbsent(name, key -> new ClipParameter(key, min, max, defaultValue));
  }

  @Override
  public ClipGain getValue()
  {
    if (gain == null)
      gain = new ClipGain(parameter("Value", 20.0, 9999.0, 20.0));
    return gain;
  }

  @Override
  public ClipParameter getMuteParam()
  {
    return parameter("Mute", 0.0, 1.0, 0.0);
  }

  /** Where the clip starts: a value set here moves the clip, its length kept, in its lane. */
  @Override
  public ClipParameter getStartValue()
  {
    return clipValue("Start", Double.MAX_VALUE, this::getStart, start -> {
      setStart(start);
      if (getParent() instanceof ClipLane)
        ((ClipLane) getParent()).attachClip(this);
    });
  }

  /** Where the clip ends: a value set here moves its end (never before its start). */
  @Override
  public ClipParameter getEndValue()
  {
    return clipValue("End", Double.MAX_VALUE, this::getEnd, this::setEnd);
  }

  /** Whether the clip loops (1) or not (0). */
  @Override
  public ClipParameter getLoopRow()
  {
    return clipValue("Loop", 1.0, () -> isLooped() ? 1.0 : 0.0, loop -> loopProperties.setLoopEnabled(loop > 0.5));
  }

  /**
   * The parameter of the clip's own value, as it is now: a value set on the parameter (by the
   * inspector's field) is given to the clip, one step of the project's undo history.
   */
  private ClipParameter clipValue(final String name, final double max, final java.util.function.DoubleSupplier value,
      final java.util.function.DoubleConsumer set)
  {
    final boolean made = !parameters.containsKey(name);
    final ClipParameter parameter = parameter(name, 0.0, max, value.getAsDouble());
    if (made) {
      parameter.addListener(event -> {
        final double from = value.getAsDouble();
        final double to = parameter.getDoubleValue();
        final Project project = getProject();
        if (to != from && project != null) {
          project.execute("Set clip " + name, new CommandHolder(project) {
            @Override
            public void perform()
            {
              set.accept(to);
            }

            @Override
            public void revert()
            {
              set.accept(from);
            }
          });
        }
      });
    }
    parameter.setDoubleValue(value.getAsDouble());
    return parameter;
  }

  @Override
  public ClipParameter getWarpRow()
  {
    return parameter("Warp", 0.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getFadeInParam()
  {
    return parameter("Fade in", 0.0, Double.MAX_VALUE, 0.0);
  }

  @Override
  public ClipParameter getFadeOutParam()
  {
    return parameter("Fade out", 0.0, Double.MAX_VALUE, 0.0);
  }

  @Override
  public ClipParameter getFadeInCurve()
  {
    return parameter("Fade in curve", -1.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getFadeOutParam2()
  {
    return parameter("Fade out shape", 0.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getFadeInParam2()
  {
    return parameter("Fade in shape", 0.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getFadeOutCurve()
  {
    return parameter("Fade out curve", -1.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getOnset()
  {
    return parameter("Onset", 0.0, 2.0, 0.0);
  }

  @Override
  public ClipParameter getVolume()
  {
    return parameter("Volume", 0.0, 1.0, 1.0);
  }

  @Override
  public ClipParameter getContext()
  {
    return parameter("Context", 0.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getPitch()
  {
    return parameter("Pitch", 0.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getAudioSlot()
  {
    return parameter("Audio slot", 0.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getTimeline()
  {
    return parameter("Timeline", 0.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getMode2()
  {
    return parameter("Stop fade out", 0.0, 1.0, 0.0);
  }

  @Override
  public ClipParameter getTimeParam()
  {
    return parameter("Time", 0.0, Double.MAX_VALUE, getLength());
  }

  @Override
  public ClipSetting<com.drarovan.ramona.core.ValueModel> getValueSetting()
  {
    if (valueSetting == null)
      valueSetting = new ClipSetting<com.drarovan.ramona.core.ValueModel>("Value", getValue().getState());
    return valueSetting;
  }

  @Override
  public ClipSetting<String> getDisplayState()
  {
    if (displayState == null)
      displayState = new ClipSetting<String>("Display", getName());
    return displayState;
  }

  @Override
  public ClipParameter getSourceParam()
  {
    return parameter("Gain", 0.0, 16.0, 1.0);
  }

  @Override
  public ClipParameter getTransposeParam()
  {
    return parameter("Transpose", -48.0, 48.0, 0.0);
  }

  @Override
  public ClipParameter getPitchParam()
  {
    return parameter("Pitch shift", -48.0, 48.0, 0.0);
  }

  @Override
  public ClipParameter getRateParam()
  {
    return parameter("Rate", 0.0, 4.0, 1.0);
  }

  @Override
  public ClipParameter getVolumeParam()
  {
    return parameter("Level", 0.0, 1.0, 1.0);
  }

  private Object playMode;

  /** A clip with note content is pitched (the inspector shows its display, rate and volume rows). */
  @Override
  public boolean isPitched()
  {
    return getFeatureSources().anyMatch(s -> s.getFeature() == ClipFeature.NOTES);
  }

  /** The clip's play mode, compared by identity with its states. */
  @Override
  public Object getMode()
  {
    return playMode;
  }

  public void setMode(final Object playMode)
  {
    this.playMode = playMode;
  }

  /** Removes the clip's automation of the parameters that lie on the device. */
  @Override
  public void clearAutomationFor(final com.drarovan.ramona.core.Group device)
  {
    for (final Object e : new ArrayList(getEnvelopes().getActiveEnvelopes())) {
      if (e instanceof ClipEnvelope) {
        final Parameter parameter = ((ClipEnvelope) e).getTarget().getParameter();
        final com.drarovan.ramona.core.Group group = parameter != null ? parameter.asGroup() : null;
        if (group != null && (group == device || group.findAncestor(device.getClass()) == device)) {
          getEnvelopes().removeActive(e, true);
        }
      }
    }
  }

  /** Applies the clip's parameter context when its playback (or a gain drag) stops: the open gain edit ends. */
  @Override
  public void getParamContext()
  {
    parameter("Value", 20.0, 9999.0, 20.0).endEdit();
  }

  private final ClipProperties clipProperties = new ClipProperties();

  /** The clip's grid, meter and parameter bindings. */
  public ClipProperties getClipProperties()
  {
    return clipProperties;
  }

  @Override
  public ClipEnvelopeSet getAutomation()
  {
    return envelopes;
  }

  // As an item of the track's tree (what a clip clipboard holds) the clip stands in time: its top
  // and height are its start and length, and it may move back as far as its start.

  @Override
  public String getTag()
  {
    return getName();
  }

  @Override
  public double getTop()
  {
    return getStart();
  }

  @Override
  public double getHeight()
  {
    return getLength();
  }

  @Override
  public double getMaxShift()
  {
    return getStart();
  }

  /** A clip is processed as a part of its track, at no cost of its own. */
  @Override
  public double getCost()
  {
    return 0.0;
  }

  @Override
  public boolean isSeparator()
  {
    return false;
  }

  @Override
  public Object getKey()
  {
    return this;
  }

  @Override
  public Project getOwnerProject()
  {
    return getProject();
  }

  @Override
  public Object getOwnerDocument()
  {
    return getProject();
  }

  /** The track the clip lies on. */
  @Override
  public TypedNode getTypedNode()
  {
    return getTrackNode();
  }

  @Override
  public TypedNode getTrackNode()
  {
    final Object lane = getParent();
    return lane instanceof ClipTrackBase ? ((ClipTrackBase) lane).getOwnerTrack() : null;
  }

  @Override
  public TypedNode getRootNode()
  {
    final TypedNode track = getTrackNode();
    return track != null ? (TypedNode) track.getProject().getRootTrackGroup() : null;
  }

  // As a clip inserter the clip puts a copy of itself (its notes included) on a track.

  /**
   * Puts a copy of the clip on the track's clip lane at the position; the command can take it back.
   * A group holds no clips of its own: there the clip goes on a new track at the group's end.
   */
  @Override
  public void insertAt(final TypedNode track, final double position, final ArrangerInsertCommand command)
  {
    if (!(track instanceof Track2)) {
      insertInto((TypedTreeGroup) track, ((TypedTreeGroup) track).size(), position, command);
      return;
    }
    final Clip copy = copy();
    copy.setStart(position);
    final ClipLane lane = ((Track2) track).getTimeline().getClipLane();
    lane.attachClip(copy);
    if (command != null) {
      command.placed(copy, lane);
    }
  }

  /** Puts a copy of the clip in the track's launcher slot of the scene; the command can take it back. */
  @Override
  public void insertAt(final TypedNode track, final int scene, final LauncherInsertCommand command)
  {
    final Clip copy = copy();
    final TrackBase owner = (TrackBase) track;
    final Clip before = scene >= 0 && scene < owner.getSlotCount() ? owner.getSlots().getSlotAt(scene).getClip() : null;
    owner.moveClipsToSlot(java.util.Collections.singletonList(copy), copy, scene, false, null, null);
    if (command != null) {
      command.placed((LauncherSlot) copy.getAncestor(LauncherSlot.class), before, copy);
    }
  }

  /** Puts a copy of the clip at the position on a new track of the group, at the index. */
  @Override
  public void insertInto(final TypedTreeGroup group, final int index, final double position, final ArrangerInsertCommand command)
  {
    final TypedNode track = newTrack(group, index);
    if (command != null) {
      command.madeTrack(group, track);
    }
    insertAt(track, position, command);
  }

  @Override
  public void insertInto(final TypedTreeGroup group, final int index, final int scene, final LauncherInsertCommand command)
  {
    insertAt(newTrack(group, index), scene, command);
  }

  private TypedNode newTrack(final TypedTreeGroup group, final int index)
  {
    final Track2 track = group.createTrack(getTrackType() == LaneModel.AUDIO ? TrackContentType.AUDIO : TrackContentType.INSTRUMENT);
    group.insertTracks(java.util.List.of(track), index, false, null);
    return track;
  }

  @Override
  public double getSpan()
  {
    return getLength();
  }
}
