package unnamed;

/**
 * A named, describable host whose values map forward and backward through a tempo map.
 */
public interface ParameterHost extends Named, Describable, ItemFilter {
   /** Facets come from the context (ItemFilter asks for them, Context2 answers). */
   @Override
   default Object getFacet(Class type) {
      return Describable.super.getFacet(type);
   }

   @Override
   default boolean hasFacet(Class type) {
      return Describable.super.hasFacet(type);
   }

   /** The key of the host's hit at the index, its alternate hit if asked (ItemFilter's keyFor). */
   default com.drarovan.ramona.core.Context2 getKey(int index, boolean alternate) {
      return keyFor(index, alternate);
   }

   com.drarovan.flt.document.core.iface.AutomationMarker getDocument();

   boolean isBypassed();

   /** The element the host acts on, or null; a track list message writes its id. */
   ClipElement getTarget();

   WarpMode getParameters();

   boolean isReadOnly();

   double mapForward(double value, TempoMap tempoMap, double reference);

   /** Whether an event of the target is drawn as enabled: the host can be edited and the target is not disabled. */
   default boolean mapForward(PaintTarget target) {
      return !isReadOnly() && !target.isDisabled();
   }

   double mapBackward(double value, TempoMap tempoMap, double reference);

   double getStart();

   double getEnd();

   double getTime();

   double getLength();

   double getLengthValue();

   double getStartValue();

   double getEndValue();

   double getStartPosition();

   double getOffset();

   double getOffsetSeconds();

   double getContentStart();

   double getContentOffset();

   /** The audio data of the event: its source, time map and onsets. */
   ClipEventBase.ClipData getAudioData();

   double getInset();

   double getAmount();

   double getValue();

   boolean isVisible();

   boolean isEnabled();

   boolean isDisabled();

   boolean isAutomated();

   boolean isModulated();

   /** Whether the item is accepted by this host. */
   boolean accepts(PaintTarget item);

   boolean contains(PlaceholderItem item);

   boolean isHighlightedFor(PlaceholderItem item);

   boolean matches(SelectionKey key);

   WarpMode getWarpMode();

   /** The index of the time map the host plays through. */
   EventIndex getTimeMapHolder();

   TimingModel getTiming();

   /** The content whose parameter this host shows. */
   ClipContent getParameter();

   /** The content the host plays: its events, markers and length, as the content of its parameter. */
   default ClipContent getClip() {
      return getParameter();
   }

   /** The next (or previous) host on the lane, or null. */
   ParameterHost findNeighbor(boolean next);

   /** The host linked to this one (after it, or before), or null. */
   ParameterHost getLinkedItem(boolean next);

   /** The host this one stands for, or null. */
   Object getOrigin();

   Object getHostParameter();

   Object getCachedItem();

   Object getMapper();

   Object getTimeMapper();

   /** The position in the source of a position on the lane. */
   double toSourcePosition(double position, double offset, double scale);

   /** Paints the range from start to end with the renderer at the scale and offset. */
   void paintRange(Object renderer, double start, double end, double scale, double offset);

   /** The tempo map of the host's container, or null while it is in none. */
   TempoMap getTempoMap();

   /**
    * The domain the host's values are mapped in: the tempo mapping of its container (ValueConverter,
    * the program's tempo map, is that mapping).
    */
   default HostDomain getDomain() {
      final TempoMap tempoMap = getTempoMap();
      return () -> (MappingRange) tempoMap;
   }

   /** The track of timed events the host lies in. */
   TimedContainer4 getTrack();

   /** Whether the host is bypassed for the given highlight: a bypassed host is, for every highlight. */
   default boolean isBypassed(HighlightFlag flag) {
      return isBypassed();
   }
}
