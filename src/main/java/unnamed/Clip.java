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
public abstract class Clip extends Group implements SlotClip, ClipModel
{
  private double start;
  private double length;
  private boolean linked;
  private final LoopSettings loopProperties = new LoopSettings();
  private final ClipEnvelopeSet envelopes = new ClipEnvelopeSet();
  private final List<ClipFeatureSource> featureSources = new ArrayList<>();

  protected Clip(final double start, final double length)
  {
    this.start = start;
    this.length = length;
  }

  public double getStart()
  {
    return start;
  }

  public double getLength()
  {
    return length;
  }

  public double getEnd()
  {
    return start + length;
  }

  /** The track the clip is on, or null. */
  public Track2 getTrack()
  {
    return findAncestor(Track2.class);
  }

  @Override
  public Group getOwner()
  {
    return getParent();
  }

  @Override
  public boolean belongsTo(final Track2 track)
  {
    return getTrack() == track;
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

  private boolean playing;
  private boolean queued;

  /** Set by the track while the clip plays. */
  @Override
  public void setPlaying(final boolean playing)
  {
    this.playing = playing;
  }

  public boolean isPlaying()
  {
    return playing;
  }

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
    automation.setLoopOverridden(!loop);
    envelopes.addAutomation(automation);
  }
}
