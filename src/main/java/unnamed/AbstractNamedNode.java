/*
 * Base for a node that edits a select range with a low bound, a high bound and a crossfade on each
 * side. Every factory accessor returns the single NamedNodeFactory instance, and every copy
 * accessor, including clone, goes through asNamedView, so each copy is made by that factory.
 * Subclasses supply value sources and labels through abstract hooks. setup stores the range's
 * parts, updateState reads the four bound values and clamps them, and getState reports whether low
 * is not above high; validate checks that setup bound low and high.
 */
package unnamed;

import com.drarovan.ramona.core.ValueRef;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractNamedNode extends BaseNode
      implements NamedNodeType
{
    protected AbstractNamedNode()
    {
    }

    /**
     * Final and empty, so a subclass cannot add work to this step.
     */
    protected final void seal()
    {
    }

    // Returns a copy of this node made by the factory.
    public NamedNodeObject asNamedView() {
        // The cast to NamedNodeObject throws ClassCastException for a subclass that does not
        // implement it; the result comes from the factory's copy, not from Object.clone.
        return (NamedNodeObject) NamedNodeFactory.INSTANCE.copy((com.drarovan.ramona.core.Context2) (NamedNodeObject) this);
    }

    public NamedNodeFactory getNamedFactory() {
        // The same shared instance is returned whatever factory type a caller asks for below.
        return NamedNodeFactory.INSTANCE;
    }

    @Override
    public void checkInvariant()
          throws InvariantFailedException
    {
        super.checkInvariants();
    }

    @Override
    public BaseNodeFactory getBaseNodeFactory() {
        return getNamedFactory();
    }

    @Override
    public BaseNode copyAsBaseNode() {
        // Like every other copyAs method here and clone, this returns asNamedView, so all copy
        // paths share one implementation.
        return asNamedView();
    }

    @Override
    public TextContext getContextFactory()
    {
        return getNamedFactory();
    }

    @Override
    public com.drarovan.ramona.core.Context2 copyAsContext() {
        return asNamedView();
    }

    @Override
    public NodeViewFactory getNodeViewFactory()
    {
        return getNamedFactory();
    }

    @Override
    public NodeView copyAsNodeView() {
        return asNamedView();
    }

    @Override
    public CellWidget getTimelineFactory() {
        return getNamedFactory();
    }

    @Override
    public AbstractTimelineBase copyAsTimeline() {
        return asNamedView();
    }

    @Override
    public PeerBounds getBoundsFactory() {
        return getNamedFactory();
    }

    @Override
    public EditorBounds copyAsBounds() {
        return asNamedView();
    }

    @Override
    public PeerInput getComponentFactory() {
        return getNamedFactory();
    }

    @Override
    public Component copyAsComponent() {
        return asNamedView();
    }

    @Override
    public PeerTiming getNodeFactory()
    {
        return getNamedFactory();
    }

    @Override
    public EditorDelegate copyAsNode() {
        return asNamedView();
    }

    @Override
    public com.drarovan.ramona.core.Group copyAsGroup() {
        return asNamedView();
    }

    @Override
    public ShareableContext getShareableContext()
    {
        return getNamedFactory();
    }

    @Override
    public Object clone()
    {
        return asNamedView();
    }

  // Hooks its subclass overrides.

  protected abstract ValueRef getLowSource(ZoneProvider zoneProvider);

  protected abstract ValueRef getHighSource(ZoneProvider zoneProvider);

  protected abstract ValueRef getLowCrossfadeSource(ZoneProvider zoneProvider);

  protected abstract ValueRef getHighCrossfadeSource(ZoneProvider zoneProvider);

  protected abstract String getLowSelectLabel();

  protected abstract String getHighSelectLabel();

  protected abstract String getLowSelectCrossfadeLabel();

  protected abstract String getHighSelectCrossfadeLabel();

  protected abstract String getSelectRangeLabel();

  // The select range the node edits, as its factory sets it up: the zone group, the zone's
  // provider and context, the four bound values, the allowed range and the select function.

  private MultisampleZoneGroup rangeGroup;
  private ZoneProvider rangeProvider;
  private WidgetContext rangeContext;
  private ValueRef lowRef;
  private ValueRef highRef;
  private ValueRef lowFadeRef;
  private ValueRef highFadeRef;
  private int rangeMin;
  private int rangeMax;
  private Object selectFunction;
  /**
   * These cached values stay 0, and rangeValid stays false, until updateState first runs.
   */
  private int low;
  private int high;
  private int lowFade;
  private int highFade;
  private boolean rangeValid;

  protected void setup(final MultisampleZoneGroup group, final ZoneProvider provider, final WidgetContext context,
                       final ValueRef lowRef, final ValueRef highRef, final ValueRef lowFadeRef,
                       final ValueRef highFadeRef, final int min, final int max, final Object function)
  {
    this.rangeGroup = group;
    this.rangeProvider = provider;
    this.rangeContext = context;
    this.lowRef = lowRef;
    this.highRef = highRef;
    this.lowFadeRef = lowFadeRef;
    this.highFadeRef = highFadeRef;
    // With min above max, the clamp in readValue always yields min.
    this.rangeMin = min;
    this.rangeMax = max;
    this.selectFunction = function;
  }

  /** Reads the bound values again, each kept within the allowed range; the range holds while low <= high. */
  protected void updateState()
  {
    low = readValue(lowRef);
    high = readValue(highRef);
    lowFade = readValue(lowFadeRef);
    highFade = readValue(highFadeRef);
    // Only the clamped low and high are compared; the crossfade values take no part in validity.
    rangeValid = low <= high;
  }

  /**
   * A null reference or a non-Number value reads as rangeMin, and the result is then clamped. With
   * range 0..127, a value of 200 gives 127, -5 gives 0, and null gives 0.
   */
  private int readValue(final ValueRef ref)
  {
    final Object value = ref != null ? ref.get() : null;
    final int v = value instanceof Number ? ((Number) value).intValue() : rangeMin;
    return Math.max(rangeMin, Math.min(rangeMax, v));
  }

  /** Checks the node after it was built: its low and high values are bound. */
  public void validate()
  {
    // Only low and high must be bound; a missing crossfade reference is allowed and reads as
    // rangeMin.
    if (lowRef == null || highRef == null) {
      throw new IllegalStateException("select range is not set up");
    }
  }

  /** Whether the values last read form a range (low not above high). */
  public boolean getState()
  {
    return rangeValid;
  }
}
