package unnamed;

/**
 * Something shown on a timeline: a clip, a marker or a note group, with its time span, looks and
 * state.
 */
public interface TimelineItem extends ItemTarget, PlacedItem {
   String getName();

   Color3 getColor();

   int getPaletteIndex();

   double getStart();

   double getEnd();

   double getStartTime();

   double getEndTime();

   double getLength();

   double getOffset();

   double getPosition();

   double getEndPosition();

   TimelineRange getRange();

   Timeline getItemTimeline();

   ClipContent getContent();

   TrackInfo getTrack();

   LoopRegion getLoop();

   PlaybackClip getPlayingClip();

   ItemSplitter getSplitter();

   SelectionTarget getSelectionKey();

   ItemPlacement getPlacement();

   ItemPlacement getDefaultPlacement();

   /**
    * The part of this item that the match picks.
    */
   TimelineItem getItem(ItemMatch match);

   boolean isActive();

   boolean isExcluded();

   boolean isLocked();

   boolean isLooped();

   boolean isMarked();

   boolean isRange();

   boolean needsClipCueMarker();

   void setCueEnabled(boolean enabled);

   /**
    * Starts playing the item from the position.
    */
   void launch(double position, boolean quantized, boolean retrigger);

   void setNeedsClipCueMarker(boolean needs);

   /** Whether this item is part of the given document. */
   boolean belongsTo(com.drarovan.flt.document.core.iface.ProjectDocument document);

   /** Whether the item carries automation of the parameter. */
   boolean hasParameter(com.drarovan.flt.document.core.iface.ContentNode parameter);

   /** Whether the clip data may stand in this item. */
   boolean isValid(com.drarovan.flt.document.core.iface.ClipData clip);

   /** The item's automation of the parameter of the kind, or null; created if asked. */
   AutomationSource findAutomation(com.drarovan.flt.document.core.iface.ContentNode parameter, PresetCollection kind, boolean create);

   /** The part of this item that the selector picks under parent, or null; created if asked. */
   ItemMatch findMatch(com.drarovan.flt.document.core.iface.ContentNode parent, PresetCollection selector, boolean create);

   void addListener(EventHandler listener);

   void removeListener(EventHandler listener);

   void addObserver(EventHandler observer);

   void removeObserver(EventHandler observer);

   /** Listens to the clip that plays in this item. */
   void addPlayingClipListener(EventHandler listener);

   void removePlayingClipListener(EventHandler listener);

   /** The label of an item in lists: its name. */
   java.util.function.Function<TimelineItem, String> LABEL = TimelineItem::getName;

   /**
    * The clip whose content holds the automation (its loop region is the automation's): the
    * automation's owner when that is a clip, else null.
    */
   default TimelineClip getAutomationContent(AutomationSource automation) {
      final Object owner = automation.getOwner();
      return owner instanceof TimelineClip ? (TimelineClip) owner : null;
   }

   /**
    * The timeline the item's times are read on: the timeline of the track it lies on (clips
    * name their own timeline parameter).
    */
   default Object getTimeline() {
      return getItemTimeline();
   }

   /**
    * The point of a parameter's automation (the one keyed by key) that lies in this item; with
    * create, an automation without a point there gets one with the source's value. Null when there
    * is none.
    */
   EnvelopePoint findPoint(ParameterSource source, Object key, boolean create);

   /** The segment of this item's automation that starts at the point (see findPoint). */
   EnvelopeSegment segmentAt(EnvelopePoint point);
}
