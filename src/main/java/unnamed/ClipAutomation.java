package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The automation a clip holds for one target: its envelope, and a loop of its own that may
 * override the clip's.
 */
public class ClipAutomation extends Group
{
  private final Object targetId;
  private final Object timeBase;
  private final Object collection;
  private final LoopSettings loopSettings = new LoopSettings();
  private AutomationTarget target;
  private Envelope envelope;
  private Object source;
  private Object value;
  private boolean loopOverridden;

  protected ClipAutomation(final Object collection, final Object targetId, final Object timeBase)
  {
    this.collection = collection;
    this.targetId = targetId;
    this.timeBase = timeBase;
  }

  public static ClipAutomation create(final Object targetId, final TimeBase timeBase)
  {
    return new ClipAutomation(null, targetId, timeBase);
  }

  public static ClipAutomation create(final PresetCollection collection, final Object targetId, final TimeUnitFormat format)
  {
    return new ClipAutomation(collection, targetId, format);
  }

  public Object getTargetId()
  {
    return targetId;
  }

  /** The target the automation is for: the target of the owning track's lane with the same id. */
  public AutomationTarget getTarget()
  {
    if (target == null) {
      final Track2 track = findAncestor(Track2.class);
      if (track != null) {
        for (final Object lane : track.getAutomationLanes()) {
          final AutomationTarget t = ((AutomationLane) lane).getTarget();
          if (t != null && targetId.equals(t.getId())) {
            target = t;
          }
        }
      }
    }
    return target;
  }

  public Envelope getEnvelope()
  {
    if (envelope == null && getTarget() != null) {
      envelope = getTarget().getValueModel().createEnvelope(AutomationMode.ABSOLUTE, (TimeBase) timeBase);
    }
    return envelope;
  }

  public LoopSettings getLoopSettings()
  {
    return loopSettings;
  }

  public boolean isLoopOverridden()
  {
    return loopOverridden;
  }

  public void setLoopOverridden(final boolean loopOverridden)
  {
    this.loopOverridden = loopOverridden;
  }

  public void setSource(final Object source)
  {
    this.source = source;
  }

  public Object getSource()
  {
    return source;
  }

  public void setValue(final Object value)
  {
    this.value = value;
  }

  public Object getValue()
  {
    return value;
  }

  private TimeSpanElement points;

  /**
   * The automation's points as a span element in its time unit, made when first asked (by the
   * target locator's element factory when the automation was made for a locator): conversions
   * read points from it and write converted points into it.
   */
  public TimeSpanElement asCopy()
  {
    if (points == null) {
      final TimeUnitFormat unit = timeBase instanceof TimeUnitFormat ? (TimeUnitFormat) timeBase : TimeUnitFormat.BEATS;
      final PositionMode mode = collection instanceof PresetCollection ? PositionMode.of((PresetCollection) collection) : PositionMode.ABSOLUTE;
      points = targetId instanceof Locator ? ((Locator) targetId).getFactory().createElement(mode, unit) : ModulatedValue.create(unit);
    }
    return points;
  }

  /** A copy attached nowhere, for the same target. */
  public ClipAutomation copy()
  {
    final ClipAutomation copy = new ClipAutomation(collection, targetId, timeBase);
    copy.source = source;
    copy.value = value;
    copy.loopOverridden = loopOverridden;
    copy.loopSettings.setLoopEnabled(loopSettings.isLoopEnabled());
    return copy;
  }

  /** The preset collection (absolute, multiplicative, ...) the automation belongs to; null if none. */
  public Object getCollection()
  {
    return collection;
  }
}
