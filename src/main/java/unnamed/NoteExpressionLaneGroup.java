/*
 * Keeps a group of expression lane nodes together with the clip list of a Track2 owner, and keeps
 * each node bound to the matching automation lane on that track. Nodes enter through addLaneNode
 * or addRoute and leave through removeLaneNode. Each of these steps sets or clears the lane
 * binding and the modulation target's flags, and keeps the cached highest order and maximum level
 * current. After a copy or a document read, syncLanes binds all nodes in one pass. Lookups scan
 * the lane nodes in order, and the clip-kind queries scan the clip list.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;
import java.util.List;

public class NoteExpressionLaneGroup extends AbstractLaneGroup {
   /**
    * True when assertions are disabled for this class, so every check guarded by it runs only when
    * assertions are enabled.
    */
   static final boolean assertionsDisabled = !NoteExpressionLaneGroup.class.desiredAssertionStatus();

   /**
    * Builds a group in three steps: the base lane-group setup with the given time format, member
    * setup, then finishCreation. The validity check runs only when assertions are enabled.
    */
   public static NoteExpressionLaneGroup create(TimeUnitFormat format) {
      NoteExpressionLaneGroup t = new NoteExpressionLaneGroup();
      t.initialize(format);
      t.finishCreation();
      if (!assertionsDisabled && !Asserts.check(t.isValid())) {
         throw new AssertionError();
      } else {
         return t;
      }
   }

   protected NoteExpressionLaneGroup() {
   }

   protected final void initialize(TimeUnitFormat format) {
      super.initializeLaneGroup(format);
      this.initializeMembers();
   }

   @Override
   public void copyFrom(com.drarovan.ramona.core.Group otherObject) {
      // Binds the copied lane nodes to the track's lanes. None of those lanes may already hold a
      // bound node, which is checked when assertions are enabled.
      super.copyFrom(otherObject);
      this.syncLanes();
   }

   /**
    * Lane nodes read from the document are not yet bound to the track's automation lanes; they are
    * bound in finishReading, once the owner can be resolved.
    */
   @Override
   public void readFrom(com.drarovan.ramona.serial.ObjectReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
      super.readFrom(reader);
   }

   @Override
   public void finishReading(com.drarovan.ramona.serial.ObjectReader reader) {
      super.finishReading(reader);
      // Binding runs only after the base step, because it needs getLaneContainer to return the
      // owning track.
      this.syncLanes();
   }

   // Binds every lane node to its automation lane in the container, creating lanes that are missing.
   private void syncLanes() {
      // The loop below calls methods on this track, so it must not be null; that is checked only
      // when assertions are enabled.
      Track2 track = this.getLaneContainer();
      if (!assertionsDisabled && !Asserts.check(track != null)) {
         throw new AssertionError();
      } else {
         // For each node, the lane is looked up by the node's locator. With assertions enabled, a
         // missing lane or an already bound one fails. With assertions disabled, a missing lane is
         // created from the locator and added to the track before binding.
         for(ExpressionLaneNode clipLaneNode : (List<ExpressionLaneNode>)this.getLaneNodes()) {
            Locator locator = clipLaneNode.getLocator();
            AutomationLane lane = track.findLane((com.drarovan.flt.document.core.iface.LaneTargetKey)locator);
            if (!assertionsDisabled && !Asserts.check(lane != null)) {
               throw new AssertionError();
            }

            if (!assertionsDisabled && !Asserts.check(lane.getBoundNode() == null)) {
               throw new AssertionError();
            }

            if (lane == null) {
               lane = AutomationLane.create(locator);
               track.addLane(lane);
            }

            lane.setBoundNode((BindableLaneNode)clipLaneNode);
         }

      }
   }

   /**
    * Casts the owner to Track2: no owner gives null, and an owner of any other type throws
    * ClassCastException.
    */
   public Track2 getLaneContainer() {
      return (Track2)this.getOwner();
   }

   @Override
   protected Track3 getTrackDescriptor() {
      return Track3.of(this.document);
   }

   @Override
   public boolean isExpressionLaneGroup() {
      return true;
   }

   @Override
   protected void collectChildren(List children) {
      // Appends the clip list, and then every lane node, after the children the base class
      // collects.
      super.collectChildren(children);
      children.add(this.getClipList());
      children.addAll(this.getLaneNodes());
   }

   @Override
   public ClipTimelineContext getClipTimelineContext() {
      // Returns null when there is no owner track, when the track is removed, or when it has no
      // timeline provider; otherwise it returns the provider's clip timeline context.
      Track2 trackObj = this.getLaneContainer();
      if (trackObj == null) {
         return null;
      } else if (trackObj.isRemoved()) {
         return null;
      } else {
         TimelineProvider provider = trackObj.getTimelineProvider();
         return provider != null ? provider.getClipTimelineContext() : null;
      }
   }

   public boolean hasEraChild() {
      // Stops at the first ArrangerClip in the clip list; an empty list gives false.
      for(ClipEditorBase child : (List<ClipEditorBase>)this.getClipList().getItems()) {
         if (child instanceof ArrangerClip) {
            return true;
         }
      }

      return false;
   }

   public boolean hasLauncherClipChild() {
      // Stops at the first LauncherClip in the clip list; an empty list gives false.
      for(ClipEditorBase childClip : (List<ClipEditorBase>)this.getClipList().getItems()) {
         if (childClip instanceof LauncherClip) {
            return true;
         }
      }

      return false;
   }

   /**
    * Returns true when the clip list holds at least one clip, and false when it is empty.
    */
   public boolean getChildCount() {
      return this.getClipList().getCount() > 0;
   }

   /**
    * True only with at least one launcher clip and no arranger clip, so an empty list or a mixed
    * list gives false.
    */
   public boolean hasOnlyLauncherClipChildren() {
      return this.hasLauncherClipChild() && !this.hasEraChild();
   }

   /**
    * True only with at least one arranger clip and no launcher clip, so an empty list or a mixed
    * list gives false.
    */
   public boolean hasOnlyEraChildren() {
      return this.hasEraChild() && !this.hasLauncherClipChild();
   }

   /**
    * Adds the route's lane node after the group's others, once; with notify, the group's highest
    * order and level are worked out again.
    */
   public void addRoute(AutomationRoute route, boolean notify) {
      // The node is appended at position size(), after all existing nodes. A node already in the
      // group is not added a second time.
      if (!getLaneNodes().contains(route.getNode())) {
         addLaneNode(route.getNode(), getLaneNodes().size());
      }
      // Both rescans run whenever notify is set, even when the node was already present and
      // nothing was added.
      if (notify) {
         recomputeHighestOrder();
         recomputeMaxLevel();
      }
   }

   /** Attaches the route to the group for good: its node joins the group's lane nodes. */
   public void attachRoute(AutomationRoute route) {
      // Always passes notify as true, so the highest order and maximum level are recomputed after
      // each attach.
      addRoute(route, true);
   }

   @Override
   public void addLaneNode(ExpressionLaneNode child, int pos) {
      if (!assertionsDisabled && !Asserts.check(child != null)) {
         throw new AssertionError();
      } else {
         // Raises the cached maximum before insertion. For example, a cached 2 and a child at
         // level 4 give 4, while a child at level 1 leaves 2.
         if (this.tracksMaxLevel) {
            this.maxLevel = Math.max(this.maxLevel, child.getLevel());
         }

         super.addLaneNode(child, pos);
         Locator locator = child.getLocator();
         // shouldBind is true for every locator, so each added node is bound to its lane, and that
         // lane must already exist on the track.
         if (this.shouldBind(locator)) {
            Track2 track = this.getLaneContainer();
            AutomationLane lane = track.findLane((com.drarovan.flt.document.core.iface.LaneTargetKey)locator);
            if (!assertionsDisabled && !Asserts.check(lane != null)) {
               throw new AssertionError();
            }

            lane.setBoundNode((BindableLaneNode)child);
         }

         // The target is marked in use, and marked as having data only when the node holds at
         // least one event; zero events gives false.
         ModulationTarget target = locator.getModulationTarget();
         if (target != null) {
            target.setHasData(child.getEvents().getCount() > 0);
            target.setInUse(true);
         }

      }
   }

   /**
    * Undoes addLaneNode: it clears the target flags, unbinds the lane and refreshes the cached
    * extremes after the base removal.
    */
   @Override
   protected void removeLaneNode(ExpressionLaneNode child, int pos, boolean abandon) {
      ModulationTarget target = child.getLocator().getModulationTarget();
      if (target != null) {
         target.setHasData(false);
         target.setInUse(false);
      }

      Locator locator = child.getLocator();
      if (this.shouldBind(locator)) {
         Track2 track = this.getLaneContainer();
         AutomationLane lane = track.findLane((com.drarovan.flt.document.core.iface.LaneTargetKey)locator);
         // A lane that can no longer be found is skipped, not treated as an error.
         if (lane != null) {
            lane.setBoundNode((BindableLaneNode)null);
         }
      }

      // Decided before the base removal, while the node still counts. For example, with
      // highestOrder 5, removing a node of order 5 forces a rescan, and removing one of order 3
      // does not.
      boolean rescanOrder = this.tracksHighestOrder && child.getOrder() == this.highestOrder;
      boolean rescanLevel = this.tracksMaxLevel && child.getLevel() == this.maxLevel;

      // The rescans come after this call, so the removed node no longer takes part in the new
      // extremes.
      super.removeLaneNode(child, pos, abandon);

      if (rescanOrder) {
         this.recomputeHighestOrder();
      }

      if (rescanLevel) {
         this.recomputeMaxLevel();
      }
   }

   /**
    * Returns true for any locator, so binding and unbinding apply to every node.
    */
   private boolean shouldBind(Locator locator) {
      return true;
   }

   @Override
   protected ExpressionLaneNode findLaneNode(Locator locator) {
      if (!assertionsDisabled && !Asserts.check(locator != null)) {
         throw new AssertionError();
      } else {
         for(ExpressionLaneNode clipLine : (List<ExpressionLaneNode>)this.getLaneNodes()) {
            if (clipLine.getLocator().matches((com.drarovan.flt.document.core.iface.LaneTargetKey)locator)) {
               return clipLine;
            }
         }

         return null;
      }
   }

   @Override
   protected ExpressionLaneNode findLaneNodeForTarget(ModulationTarget modulationTarget) {
      if (!assertionsDisabled && !Asserts.check(modulationTarget != null)) {
         throw new AssertionError();
      } else {
         for(ExpressionLaneNode nodeOfTree : (List<ExpressionLaneNode>)this.getLaneNodes()) {
            if (nodeOfTree.getLocator().getModulationTarget() == modulationTarget) {
               return nodeOfTree;
            }
         }

         return null;
      }
   }

   @Override
   public MidiNoteTarget getNoteTarget() {
      // The owning track serves as the note target, so this is null when there is no owner.
      return this.getLaneContainer();
   }

   @Override
   public TimelineContext getTimelineContext() {
      // Delegates to getClipTimelineContext, so it is null in the same cases.
      return this.getClipTimelineContext();
   }
}
