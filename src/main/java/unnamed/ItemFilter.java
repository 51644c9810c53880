package unnamed;

/**
 * Filter that decides per paint target whether an item is accepted.
 */
public interface ItemFilter extends BaseFilter, ItemTarget
{
   boolean accepts(PaintTarget paintTarget);

   double getStart();

   double getEnd();

   double getStartTime();

   double getEndValue();

   double getLength();

   double getOffset();

   double getSpan();

   double getStep();

   double getLaneOffset();

   double getVisibleLength();

   int getChannel();

   /** The channel whose note settings (palette colour) the item is drawn with: its own channel. */
   default int getNoteSettings() {
      return getChannel();
   }

   int getPitch();

   int getNoteIndex();

   int getIndex();

   int getLaneIndex();

   boolean isEmpty();

   boolean isFiltered();

   boolean isHidden();

   boolean isLeftHandle();

   boolean isPlaceholder();

   boolean isVisible();

   /** Whether the item's curve can be bent. */
   boolean supportsTension();

   ItemAction getAction();

   /** The content (a ClipContent) the item shows, or null. */
   Object getContent();

   /** The lane (an IndexedLane) the item stands on. */
   Object getLane();

   /** What holds the item: the lane it stands on, when that lane holds events; null otherwise. */
   default Lane getFilterHost() {
      final Object lane = getLane();
      return lane instanceof Lane ? (Lane) lane : null;
   }

   Object getTimeMapper();

   /** The object this filter wraps. */
   Object unwrap();

   /** The item's facet of the type, or null. */
   <T> T getFacet(Class<T> type);

   boolean hasFacet(Class type);

   /** The key of the item's hit at index (its alternate hit if asked). */
   com.drarovan.ramona.core.Context2 keyFor(int index, boolean alternate);

   Object toHit(int index, boolean expanded);

   /** A new selectable item for the note at index. */
   Object createItem(int index, boolean select);

   Object createMarker(int index, boolean select);

   /** The part of the item at the position and length, as a selection compares it. */
   Object matches(double position, double length);

   /** Sets the named curve of the item from the times, values and scales. */
   void setCurve(String name, double[] times, double[] values, double[] scales, boolean relative, double offset);

   void setCurve(String name, double[] times, double[] values, double[] scales, boolean relative, double offset, java.util.List notes);

   /** Sets the named property values as one undoable edit. */
   void setPropertyValuesUndoable(String name, double[] times, double[] values, double[] scales, boolean relative, double offset);

   void setPropertyValuesWith(String name, double[] times, double[] values, double[] scales, boolean relative, double offset, EditHandler handler);
}
