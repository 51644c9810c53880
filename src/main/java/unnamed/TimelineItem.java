package unnamed;

/**
 * Something shown on a timeline: a clip, a marker or a note group, with its time span, looks and
 * state.
 */
public interface TimelineItem {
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

   Timeline getTimeline();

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
}
