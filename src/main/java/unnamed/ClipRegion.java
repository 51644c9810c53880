/*
 * Holds a fixed description of a region of clips: its items, source, editor type, start and end
 * times, count, index and flags. It also holds a note list that is wrapped in a further list.
 * Subclasses supply the route and rebuild steps that perform runs. Length and relative offset are
 * computed once in the constructor, so they keep the values seen at construction.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class ClipRegion extends CommandHolder
{
   protected ClipRegion(
      Project project, Collection items, ClipSource source, ClipEditorBase type,
      double start, double end, int count, int index, boolean enabled,
      boolean locked, double minEditorValue, double maxEditorValue,
      Map properties )
   {
      super( project );

      // source and a non-empty items collection are required; source is dereferenced below
      // whenever index isn't -1.
      assert Asserts.require( source != null );
      assert Asserts.require( items != null );
      assert Asserts.require( !items.isEmpty() );

      this.type = type;
      this.items = items;
      this.source = source;
      this.start = start;
      this.count = count;
      this.index = index;
      this.enabled = enabled;
      this.end = end;
      // Example: start 2.0 and end 5.5 give length 3.5; an end before the start gives a negative
      // length, which hasBounds treats as no span.
      this.length = this.end - this.start;
      // An index of -1 means no index and gives offset 0; otherwise, for example, index 7 with
      // first index 4 gives 3.
      this.relativeOffset = ( index != -1 ) ? index - source.getLayout().getFirstIndex() : 0;
      this.minValue = minEditorValue;
      this.maxValue = maxEditorValue;
      this.locked = locked;
      this.properties = properties;
      // rootList stays empty here, while noteList is placed inside wrapperList.
      this.rootList = new ObjectList( project );
      this.noteList = new ObjectList( project );
      this.wrapperList = new ObjectList( project );
      wrapperList.add( noteList );
   }

   public final void forEachItem( ItemVisitor visitor )
   {
      //noinspection unchecked
      final List<NoteContainer> notes = getNoteList().toList();
      // Visits the notes in the order that toList returns them.
      for ( NoteContainer noteContainer : notes )
      {
         visitor.visit( noteContainer );
      }
   }

   protected double computeOffset( ClipSource item )
   {
      // Example: an item at position 10.0 in a region of length 3.5 gives 13.5.
      return item.getPosition() + getLength();
   }

   public final double getStart()
   {
      return start;
   }

   public final double getEnd()
   {
      return end;
   }

   public final double getLength()
   {
      return length;
   }

   public int getIndex()
   {
      return index;
   }

   public int getCount()
   {
      return count;
   }

   public final double getRelativeOffset()
   {
      return relativeOffset;
   }

   public final boolean isEnabled()
   {
      return enabled;
   }

   public final Collection getItems()
   {
      return items;
   }

   public ClipSource getSource()
   {
      return source;
   }

   public ClipEditorBase getType()
   {
      return type;
   }

   protected final ObjectList getNoteList()
   {
      return noteList;
   }

   public double getMinValue()
   {
      return minValue;
   }

   public double getMaxValue()
   {
      return maxValue;
   }


   public boolean isLocked()
   {
      return locked;
   }

   public Map getProperties()
   {
      return properties;
   }

   /**
    * The constructor always assigns these, so the NaN defaults never survive construction.
    */
   private double minValue = Double.NaN;
   private double maxValue = Double.NaN;
   private double start;
   private double end;
   private double length;
   private final int count;
   private int index;
   private double relativeOffset;
   private boolean enabled;
   private Collection items;
   private ClipSource source;
   private ClipEditorBase type;
   private final boolean locked;
   private ObjectList rootList;
   private ObjectList noteList;
   private ObjectList wrapperList;
   private final Map properties;

   /** Puts the routed notes into their target clips. */
   public abstract void applyRoutes();

   /** Reloads the lanes of the clips that the routes changed. */
   public abstract void rebuildNotes();

   /** Performing the region's command applies its routes, then rebuilds the changed notes. */
   @Override
   public void perform()
   {
      applyRoutes();
      rebuildNotes();
   }

   /** Whether the region spans any time: its end lies after its start. */
   public boolean hasBounds()
   {
      return getLength() > 0.0;
   }

   /** The time span of the region, from its start to its end. */
   public com.drarovan.base.geom.DoubleRange getBounds()
   {
      return new com.drarovan.base.geom.DoubleRange( start, end );
   }
}
