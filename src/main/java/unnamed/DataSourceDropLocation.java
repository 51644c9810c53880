/*
 * Follows one data source dragged over one drop target. On each drag-over or drop it asks the
 * target for an insertion point and resolves that point for the data source. It turns the held
 * keys into insert modifiers through a ModifierMap and asks the point for an interaction. The
 * current insertion point and interaction are kept between events: a replaced interaction is
 * cancelled and the new one is started. A title and a set of modifier hints are pushed to the
 * target's display host. Drag exit and drop both clear this state through reset, and a drop first
 * reads the final interaction to pick copy, move or not allowed.
 */
package unnamed;

import com.drarovan.windowing_system.DropOperation;

import java.util.Objects;

/**
 * Localisation for data source drops.
 */
public class DataSourceDropLocation implements DropLocation
{

   private final DataSource dataSource;

   private final DropTarget dropTarget;

   /**
    * The target component's display host; it supplies the cached modifier maps and receives the
    * title and hints.
    */
   private final DisplayHost dropHandler;

   /**
    * Insertion point reported by the current interaction, which may differ from the point the
    * target asked for.
    */
   private Element2 insertionPoint;

   /**
    * Point the target reported at the last recompute; a new event with the same point and
    * modifiers skips recomputing.
    */
   private Element2 desiredInsertionPoint;

   private InputModifiers modifiers;

   /**
    * Assigned together with activeInteraction but not cleared when starting fails; while it is
    * unfinished, every event recomputes.
    */
   private Target3 pendingInteraction;

   /**
    * Interaction that decides the drop result; null when nothing can be inserted or when starting
    * it threw TrackException.
    */
   private Target3 activeInteraction;

   public DataSourceDropLocation(final DataSource dataSource, final DropTarget dropTarget)
   {
      assert Checks2.check(dataSource != null);
      assert Checks2.check(dropTarget != null);
      assert Checks2.check(dropTarget.acceptsDataSource(dataSource));
      this.dataSource = dataSource;
      this.dropTarget = dropTarget;
      // The target must be a Component, or this cast fails.
      this.dropHandler = ((Component) dropTarget).getDisplayHost();
      assert Checks2.check(this.dropHandler != null);
   }

   @Override
   public boolean equals(final Object o)
   {
      if (o == this)
      {
         return true;
      }
      if (o != null && o instanceof DataSourceDropLocation)
      {
         final DataSourceDropLocation other = (DataSourceDropLocation) o;
         // Identity of the data source and the target decides equality; interaction state is
         // ignored.
         return this.dataSource == other.dataSource && this.dropTarget == other.dropTarget;
      }
      return false;
   }

   @Override
   public Component getHost()
   {
      return (Component) this.dropTarget;
   }

   @Override
   public void onDragEnter(final DragEnterEvent enterEvent)
   {
   }

   @Override
   public DropOperation onDragOver(final DragOverEvent overEvent)
   {
      // COPY needs both a copy interaction and the COPY bit among its modifiers; any other
      // interaction gives MOVE, and none gives NOT_ALLOWED.
      this.updateDropLocation(overEvent);
      if (this.activeInteraction == null)
      {
         return DropOperation.NOT_ALLOWED;
      }
      if (this.activeInteraction.isCopy()
         && InsertModifier.COPY.isIn(this.activeInteraction.getModifierBits()))
      {
         return DropOperation.COPY;
      }
      return DropOperation.MOVE;
   }

   /**
    * Recomputes the interaction for the event's point and keys, then updates target notification,
    * selection, title and hints, changing each only when its inputs changed.
    */
   private void updateDropLocation(final DragEventBase dragEvent)
   {
      assert Checks2.check(dragEvent.getContent().getObject(DataSource.class) == this.dataSource);
      final boolean isDrop = dragEvent instanceof DropEvent;
      Element2 point;
      // While dragging is disabled the point is null, so everything below resolves to no
      // interaction.
      if (this.isDragEnabled())
      {
         point = this.dropTarget.getInsertionPoint(this.dataSource, dragEvent);
      }
      else
      {
         point = null;
      }
      if (point != null && !point.isEnabled())
      {
         point = null;
      }
      assert Checks2.check(this.dataSource.isAvailable());
      // A drop always recomputes; a drag-over with the same point and keys as before changes
      // nothing, unless the pending interaction is still unfinished.
      if (isDrop
         || !Objects.equals(point, this.desiredInsertionPoint)
         || !Objects.equals(dragEvent.getModifiers(), this.modifiers)
         || this.pendingInteraction != null && !this.pendingInteraction.isFinished())
      {
         this.desiredInsertionPoint = point;
         this.modifiers = dragEvent.getModifiers();
         Element2 redirectedPoint;
         if (point != null)
         {
            // The target's point may redirect to another element for this data source, and that
            // element performs the insert.
            redirectedPoint = point.resolveFor(this.dataSource);
         }
         else
         {
            redirectedPoint = null;
         }
         Target3 newInteraction;
         Element2 newInsertionPoint;
         int newCanInsert = 0;
         int defaultModifiers = 0;
         int requestedModifiers = 0;
         int actualModifiers = 0;
         ModifierMap modifierMap = null;
         final int possibleModifiers;
         if (redirectedPoint != null)
         {
            assert Checks2.check(redirectedPoint.isAssignableTo(this.dataSource));
            possibleModifiers = redirectedPoint.visitCount(this.dataSource);
            assert Checks2.check(InsertModifier.isValidMask(possibleModifiers));
            defaultModifiers = redirectedPoint.visitCountAt(this.dataSource, possibleModifiers);
            assert Checks2.check(InsertModifier.isValidMask(defaultModifiers));
            // The map for this mask translates held keys into insert modifiers relative to the
            // defaults, so holding a default's keys clears it.
            modifierMap = this.dropHandler.getCachedItem(possibleModifiers);
            requestedModifiers = modifierMap.resolveModifiers(defaultModifiers, dragEvent.getModifiers());
            // A null result means nothing can be inserted with these modifiers; otherwise the
            // actual point and bits come from the interaction.
            newInteraction = redirectedPoint.insert(this.dataSource, requestedModifiers);
            if (newInteraction != null)
            {
               newInsertionPoint = newInteraction.getInsertionPoint();
               actualModifiers = newInteraction.getModifierBits();
            }
            else
            {
               newInsertionPoint = null;
            }
            // This relevance mask decides which modifiers get a hint below and is kept to detect
            // when hints must be rebuilt.
            newCanInsert = InsertModifier.filterModifiers(possibleModifiers, requestedModifiers, point, this.dataSource,
               newInteraction);
         }
         else
         {
            newInsertionPoint = null;
            newInteraction = null;
            requestedModifiers = 0;
            defaultModifiers = 0;
            possibleModifiers = 0;
            actualModifiers = 0;
         }
         assert Checks2.check(newInsertionPoint != null ? newInteraction != null : true);
         if (Checks2.logger.isEnabled())
         {
            Checks2.logger.log(
               "Drag and drop update: "
                  + "\n    Data source: "
                  + this.dataSource
                  + "\n    Drop target: "
                  + this.dropTarget.getClass().getName()
                  + "\n    Desired insertion point: "
                  + point
                  + "\n    Redirected insertion point: "
                  + redirectedPoint
                  + "\n    Can insert: "
                  + (newInteraction != null)
                  + "\n    Actual insertion point: "
                  + newInsertionPoint
                  + "\n    Possible modifiers: "
                  + InsertModifier.maskToString(possibleModifiers)
                  + "\n    Default modifiers: "
                  + InsertModifier.maskToString(defaultModifiers)
                  + "\n    Requested modifiers: "
                  + InsertModifier.maskToString(requestedModifiers)
                  + "\n    Actual modifiers: "
                  + InsertModifier.maskToString(actualModifiers)
                  + "\n    Relevant modifiers: "
                  + InsertModifier.maskToString(newCanInsert)
                  + "\n    Modifier map: "
                  + (modifierMap != null ? modifierMap.toString() : "none"));
         }
         // The old values are kept so that the checks below compare against the state before this
         // event.
         final Target3 oldInteraction = this.activeInteraction;
         final Element2 oldInsertionPoint = this.insertionPoint;
         this.insertionPoint = newInsertionPoint;
         this.pendingInteraction = newInteraction;
         this.activeInteraction = newInteraction;
         final boolean insertionPointChanged = !Objects.equals(oldInsertionPoint, this.insertionPoint);
         // A still-active old interaction is cancelled when it is replaced, unless the new one is
         // active and isSameAs the old one.
         if (oldInteraction != null && oldInteraction.isActive()
            && !Objects.equals(oldInteraction, this.activeInteraction))
         {
            if (this.activeInteraction == null || !this.activeInteraction.isActive()
               || !this.activeInteraction.isSameAs(oldInteraction))
            {
               oldInteraction.cancel();
            }
         }
         if (this.activeInteraction != null && this.activeInteraction.isActive())
         {
            // If starting throws TrackException, the interaction is dropped, so the target is told
            // of none and the drop is refused.
            try
            {
               this.activeInteraction.start();
            }
            catch (final TrackException e)
            {
               this.activeInteraction = null;
            }
         }
         // Only copy interactions are shown, and never for the drop itself.
         final boolean showDropInteraction = !isDrop && this.activeInteraction != null
            && this.activeInteraction.isCopy();
         if (!Objects.equals(oldInteraction, this.activeInteraction))
         {
            this.dropTarget.onInteractionChanged(showDropInteraction ? this.activeInteraction : null);
         }
         // The old point is deselected before the new one is selected, so a point that persists
         // ends up selected.
         if (insertionPointChanged)
         {
            if (oldInsertionPoint != null)
            {
               oldInsertionPoint.onSelectionChanged(false);
            }
            if (this.insertionPoint != null)
            {
               this.insertionPoint.onSelectionChanged(showDropInteraction);
            }
         }
         if (!isDrop)
         {
            Element2 hintInsertionPoint;
            // Hints describe the actual point when some modifier was requested, otherwise the
            // redirected point, otherwise the point the target gave.
            if (requestedModifiers != 0 && this.insertionPoint != null)
            {
               hintInsertionPoint = this.insertionPoint;
            }
            else if (redirectedPoint != null)
            {
               hintInsertionPoint = redirectedPoint;
            }
            else
            {
               hintInsertionPoint = point;
            }
            Checks2.logger.log("Insertion point used for interaction descriptions: " + hintInsertionPoint);
            // Hints are rebuilt only when the map, actual bits, interaction, hint point or
            // relevance mask changed since the last rebuild.
            if (modifierMap != this.lastModifierMap
               || actualModifiers != this.lastDefaultModifiers
               || !Objects.equals(oldInteraction, this.activeInteraction)
               || !Objects.equals(hintInsertionPoint, this.lastInsertionPointHint)
               || newCanInsert != this.lastRequestedModifiers)
            {
               HintSet hintSet = null;
               if (modifierMap != null && modifierMap.getPossibleModifiers() != 0)
               {
                  hintSet = new HintSet(HintSource.DRAG_AND_DROP);
                  for (final InsertModifier modifier : (Iterable<InsertModifier>) InsertModifier.ALL_MODIFIERS)
                  {
                     // Only relevant modifiers with assigned keys get a hint.
                     if (modifier.isIn(newCanInsert))
                     {
                        final InputModifiers keys = modifierMap.getModifierValue(modifier);
                        assert Checks2.check(keys != null);
                        if (keys == null)
                        {
                           continue;
                        }
                        final String hint = hintInsertionPoint.label(modifier, this.dataSource,
                           actualModifiers);
                        boolean labelUsed = false;
                        // For a default modifier the point's plain label wins when non-null,
                        // flagged when the modifier is absent from the actual bits; otherwise the
                        // label for the actual bits is flagged when it is present.
                        if (modifier.isIn(defaultModifiers))
                        {
                           final String label = hintInsertionPoint.label(modifier, this.dataSource);
                           if (label != null)
                           {
                              labelUsed = true;
                              hintSet.addHint(label, keys, !modifier.isIn(actualModifiers));
                           }
                        }
                        if (!labelUsed)
                        {
                           hintSet.addHint(hint, keys, modifier.isIn(actualModifiers));
                        }
                     }
                  }
                  // An empty set is replaced by null so the host shows no hints.
                  if (hintSet.size() == 0)
                  {
                     hintSet = null;
                  }
               }
               Checks2.logger.log("New insert modifiers desc: " + hintSet);
               this.lastModifierMap = modifierMap;
               this.lastDefaultModifiers = actualModifiers;
               this.lastRequestedModifiers = newCanInsert;
               this.lastInsertionPointHint = hintInsertionPoint;
               // With no hint point the title is null.
               final String title = hintInsertionPoint != null ? hintInsertionPoint
                  .accept(this.dataSource) : null;
               this.dropHandler.setTitle(title);
               if (!Objects.equals(this.insertModifiers, hintSet))
               {
                  this.insertModifiers = hintSet;
               }
               this.dropHandler.setSelection(this.insertModifiers);
            }
         }
      }
   }

   /**
    * Overridable; by default dragging follows the data source's availability.
    */
   protected boolean isDragEnabled()
   {
      return this.dataSource.isAvailable();
   }

   @Override
   public void onDragExit(final DragExitEvent exitEvent)
   {
      this.reset();
   }

   /**
    * Cancels an active interaction, clears what the target shows, deselects the point, and blanks
    * the title and hints. It also zeroes the change-tracking fields so the next update rebuilds
    * the hints.
    */
   private void reset()
   {
      if (this.activeInteraction != null && this.activeInteraction.isActive())
      {
         this.activeInteraction.cancel();
      }
      this.dropTarget.onInteractionChanged(null);
      if (this.insertionPoint != null)
      {
         this.insertionPoint.onSelectionChanged(false);
      }
      this.dropHandler.setTitle("");
      this.dropHandler.setSelection((HintSet) null);
      this.activeInteraction = null;
      this.insertionPoint = null;
      this.lastModifierMap = null;
      this.insertModifiers = null;
      this.lastInsertionPointHint = null;
      this.lastDefaultModifiers = 0;
      this.lastRequestedModifiers = 0;
   }

   @Override
   public DropOperation onDrop(final DropEvent dropEvent)
   {
      // The drop event always recomputes; the result is read before reset clears it.
      this.updateDropLocation(dropEvent);
      final Target3 target = this.activeInteraction;
      final Element2 pendingInsertionPoint = this.insertionPoint;
      this.reset();
      final DropOperation dropped;
      if (target != null)
      {
         // A data source that takes insertion points gets the final one.
         if (pendingInsertionPoint != null && this.dataSource instanceof InsertionPointReceiver)
         {
            ((InsertionPointReceiver) this.dataSource).setInsertionPoint(pendingInsertionPoint);
         }
         target.setDropTarget(null);
         // COPY when the content is not analyzable, the data source is read-only, or the
         // interaction is a copy carrying the COPY bit; otherwise MOVE.
         if (!dropEvent.getContent().isAnalyzable() || this.dataSource.isReadOnly()
            || target.isCopy()
               && InsertModifier.COPY.isIn(target.getModifierBits()))
         {
            dropped = DropOperation.COPY;
         }
         else
         {
            dropped = DropOperation.MOVE;
         }
      }
      else
      {
         dropped = DropOperation.NOT_ALLOWED;
      }
      // The target is told even when there is no interaction; by default it repaints only when
      // there is one.
      this.dropTarget.finishDrop(target, dropEvent);
      return dropped;
   }

   @Override
   public String toString()
   {
      return "DataSourceDropLocation[" + "dataSource = "
         + this.dataSource.getClass().getName() + ", " + "dropTarget = "
         + this.dropTarget.getClass().getName() + "]";
   }

   /**
    * These four fields hold the inputs of the last hint rebuild; updateDropLocation compares
    * against them, and reset clears them.
    */
   private ModifierMap lastModifierMap = null;

   private int lastDefaultModifiers;

   private int lastRequestedModifiers;

   private Element2 lastInsertionPointHint;

   /**
    * Hints last handed to the display host, or null when there are none.
    */
   private HintSet insertModifiers;
}
