package unnamed;

import java.util.Collection;

/**
 * Immutable holder for selected items on a grid over a time span; the collection is stored as
 * passed, not copied.
 */
public class ClipSelection {
   private final Collection items;
   private final TypedNode grid;
   private final double startTime;
   private final double endTime;

   public ClipSelection(Collection items, TypedNode grid, double startTime, double endTime) {
      this.items = items;
      this.grid = grid;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   public Collection getItems() {
      return this.items;
   }

   public TypedNode getGrid() {
      return this.grid;
   }

   public double getStartTime() {
      return this.startTime;
   }

   public double getEndTime() {
      return this.endTime;
   }
}
