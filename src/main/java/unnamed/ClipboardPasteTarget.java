/*
 * Clipboard content for a set of tree items that acts as a visitor over paste destinations,
 * returning a paste target or command for each supported kind and null for unsupported ones. The
 * constructor takes its owning project and maximum shift from one reference item. Arranger pastes
 * place clips relative to the target position, optionally snap, and clamp how far back the start
 * may move. The INSERT flag is dropped when the destination track belongs to a copied clip. A
 * child store exists only after ensureRoot.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.SceneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.ChainListInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumMixerChannelInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumPadInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneContentInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.SamplerResourceComponentSampleInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import java.util.Collection;
import java.util.List;

public final class ClipboardPasteTarget extends com.drarovan.flt.document.core.iface.clipboard.AbstractClipboardContent implements Flt, ClipboardStateOwner,
   com.drarovan.flt.document.core.iface.clipboard.ClipboardTarget,
   com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor,
   com.drarovan.flt.document.core.iface.clipboard.clip.ClipData,
   com.drarovan.flt.document.core.iface.clipboard.clip.SceneInsertionVisitor,
   com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionTarget,
   com.drarovan.flt.document.core.iface.clipboard.ClipboardBase,
   com.drarovan.flt.document.core.iface.clipboard.sample.SampleVisitor,
   com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPointVisitor,
   PendingStateHolder {
   /**
    * item is the reference item and must be non-null; its project and max shift are captured once
    * here, while later position math also rereads the current item's max shift.
    */
   public ClipboardPasteTarget(Collection items, TreeItem item, double position) {
      super(items, item, position, TreeItem.class);
      this.owner = item.getProject();
      this.maxShift = item.getMaxShift();
   }

   @Override
   public String displayName() {
      // Zero or one item gives the singular name.
      return this.getItemCount() > 1 ? "Clips" : "Clip";
   }

   @Override
   public Project getOwner() {
      return this.owner;
   }

   @Override
   public boolean allClipsShareOwner() {
      // Returns false at the first item with no project. Other items only assert that their
      // project matches the owner, so with assertions off a mismatch still yields true. An empty
      // list gives true.
      for (TreeItem item : (List<TreeItem>) this.getItems()) {
         Project project = item.getProject();
         if (project == null) {
            return false;
         }

         assert Asserts.isTrue(project == this.owner);
      }

      return true;
   }

   @Override
   public boolean isDefault() {
      return true;
   }

   @Override
   public Target3 visitHeader(TrackHeaderInsertionPoint point, HeaderContext context) {
      // Track header points produce no paste target.
      assert Asserts.isTrue(!point.isOnTrack());
      return null;
   }

   @Override
   public Target3 visitClipLauncher(ClipLauncherTrackInsertionPoint point, HeaderContext context) {
      // The command is built lazily inside acquireFrom and comes out null for any point whose kind
      // is not MAIN_TRACK. Its mask always carries COPY and carries INSERT only when requested.
      boolean insert = context.hasFlag(com.drarovan.flt.document.core.iface.clipboard.PasteFlag.INSERT);
      return this.<InsertClipLauncherTrackCommand>acquireFrom(context, () -> {
         if (point.getKind() != RoutingInfo.MAIN_TRACK) {
            return null;
         } else {
            com.drarovan.flt.document.core.iface.GroupTrack groupTrack = point.getGroup();
            int trackIndex = point.getIndex();
            int sceneIndex = point.getSceneIndex();
            ContentCopier clip = point.getClip();
            return new InsertClipLauncherTrackCommand(this, this, point, InsertModifier.COPY.getBitMask() | com.drarovan.flt.document.core.iface.clipboard.PasteFlag.INSERT.getMaskIf(insert), groupTrack, trackIndex, sceneIndex, insert, clip, point);
         }
      });
   }

   @Override
   public Element2 adaptInsertionPoint(Element2 insertionPoint) {
      // An arranger track point that is on a track becomes a clip point at its item and position.
      // A header point on a track becomes a clip point at the target position. A header point off
      // a track becomes an arranger track point at the target position, with timing info from the
      // clip item's document settings, or null without a clip item. Everything else, including an
      // off-track arranger point, goes to the superclass.
      if (insertionPoint instanceof ArrangerTrackInsertionPoint) {
         ArrangerTrackInsertionPoint trackPoint = (ArrangerTrackInsertionPoint)insertionPoint;
         if (trackPoint.isOnTrack()) {
            return new ArrangerClipInsertionPoint(trackPoint.getItemAtIndex(), trackPoint.getPosition(), null, null);
         }
      } else if (insertionPoint instanceof TrackHeaderInsertionPoint) {
         TrackHeaderInsertionPoint headerPoint = (TrackHeaderInsertionPoint)insertionPoint;
         if (insertionPoint.isOnTrack()) {
            return new ArrangerClipInsertionPoint(headerPoint.getItemAtIndex(), this.getTargetPosition(), null, null);
         }

         final ClipItem clipItem = headerPoint.getClipItem();
         WarpMode2 info = null;
         if (clipItem != null) {
            com.drarovan.flt.document.core.iface.Document document = clipItem.getDocument();

            // If the document is null and assertions are off, info stays null.
            assert Asserts.isTrue(document != null);

            if (document != null) {
               info = document.getSettings().getInfo();
            }
         }

         return new ArrangerTrackInsertionPoint(this.getTargetPosition(), headerPoint.getGroup(), headerPoint.getKind(), headerPoint.getIndex(), null, info);
      }

      return super.adaptInsertionPoint(insertionPoint);
   }

   @Override
   public Target3 visitArranger(ArrangerTrackInsertionPoint point, HeaderContext context) {
      assert Asserts.isTrue(!point.isOnTrack());

      Project project = this.getOwner();
      com.drarovan.flt.document.core.iface.Document destination = point.getDocument();
      // External means the context says so or the destination document is not the owner project by
      // reference; only then is COPY set.
      boolean external = context.isExternal() || project != destination;
      boolean insert = context.hasFlag(com.drarovan.flt.document.core.iface.clipboard.PasteFlag.INSERT);
      final CrossingSource lane = point.getLane();
      // Snapping needs both the SNAP flag and a lane, so a point with no lane never snaps.
      final boolean snap = context.hasFlag(com.drarovan.flt.document.core.iface.clipboard.PasteFlag.SNAP) && lane != null;
      return this.<PasteOperation>acquireFrom(context, () -> {
         if (point.getKind() != RoutingInfo.MAIN_TRACK) {
            return null;
         } else {
            com.drarovan.flt.document.core.iface.GroupTrack groupTrack = point.getGroup();
            int trackIndex = point.getIndex();
            double position = point.getPosition();
            WarpMode2 timing = point.getDestination();
            // Worked example: target position 10 and item max shift 2 give a base of 8; a point at
            // 20 gives offset 12.
            double offsetPosition = position - (this.getTargetPosition() - ((TreeItem)this.getItem()).getMaxShift());
            double snappedPosition = snap ? lane.convert(offsetPosition) : offsetPosition;
            // The shifted start may not move further back than the allowed shift
            double shift = Math.max(snappedPosition - ((TreeItem)this.getItem()).getMaxShift(), -this.maxShift);
            // Continuing with captured maxShift 2: offset 12 gives shift max(10, -2) = 10 and
            // clipStart 12, while a point at 5 gives offset -3, shift max(-5, -2) = -2 and
            // clipStart 0.
            double clipStart = ((TreeItem)this.getItem()).getMaxShift() + shift;
            return new PasteOperation(this, this, point, InsertModifier.COPY.getMaskIf(external) | com.drarovan.flt.document.core.iface.clipboard.PasteFlag.SNAP.getMaskIf(snap) | com.drarovan.flt.document.core.iface.clipboard.PasteFlag.INSERT.getMaskIf(insert), groupTrack, trackIndex, snappedPosition, insert, timing, clipStart);
         }
      });
   }

   @Override
   public Target3 visitClipLauncher(ClipLauncherClipInsertionPoint point, HeaderContext context) {
      // INSERT is dropped when the target track is, or lies inside, the node of any copied item.
      boolean insert = context.hasFlag(com.drarovan.flt.document.core.iface.clipboard.PasteFlag.INSERT) && !this.containsClipOwner((TypedNode)point.getTrack());
      // Unlike the arranger cases, this target is built eagerly and handed to acquire.
      return this.acquire(context, new ClipLauncherPasteTarget(this, this, point, InsertModifier.COPY.getBitMask() | com.drarovan.flt.document.core.iface.clipboard.PasteFlag.INSERT.getMaskIf(insert), point, insert));
   }

   @Override
   public Target3 visitArranger(ArrangerClipInsertionPoint point, HeaderContext context) {
      Project project = this.getOwner();
      com.drarovan.flt.document.core.iface.Document destination = point.getDocument();
      boolean external = context.isExternal() || project != destination;
      final CrossingSource warp = point.getWarp();
      final boolean snap = context.hasFlag(com.drarovan.flt.document.core.iface.clipboard.PasteFlag.SNAP) && warp != null;
      final TypedNode targetNode = (TypedNode)point.getTrack();
      // Same insert rule as the clip launcher case, applied to the clip point's track.
      final boolean insert = context.hasFlag(com.drarovan.flt.document.core.iface.clipboard.PasteFlag.INSERT) && !this.containsClipOwner(targetNode);
      return this.<ArrangerClipPasteOperation>acquireFrom(context, () -> {
         double time = point.getTime();
         WarpMode2 timing = point.getClipTiming();
         double offsetTime = time - (this.getTargetPosition() - ((TreeItem)this.getItem()).getMaxShift());
         // Snapping here first takes the warp's crossing at the item's max shift, then converts
         // the offset; the track case converts straight through the lane.
         double snappedTime = snap ? warp.getCrossing(((TreeItem)this.getItem()).getMaxShift()).convert(offsetTime) : offsetTime;
         // The shifted start may not move further back than the allowed shift
         double shift = Math.max(snappedTime - ((TreeItem)this.getItem()).getMaxShift(), -this.maxShift);
         double clipStart = ((TreeItem)this.getItem()).getMaxShift() + shift;
         return new ArrangerClipPasteOperation(this, this, point, InsertModifier.COPY.getMaskIf(external) | com.drarovan.flt.document.core.iface.clipboard.PasteFlag.INSERT.getMaskIf(insert) | com.drarovan.flt.document.core.iface.clipboard.PasteFlag.SNAP.getMaskIf(snap), targetNode, clipStart, insert, timing);
      });
   }

   /**
    * True when any item's node is the given node or contains it; scans all items until the first
    * match.
    */
   private boolean containsClipOwner(TypedNode node) {
      for (TreeItem item : (List<TreeItem>) this.getItems()) {
         TypedNode itemNode = item.getTypedNode();
         if (itemNode == node || itemNode.contains(node)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public Target3 visitScene(SceneInsertionPoint point, HeaderContext context) {
      return null;
   }

   @Override
   public Target3 visitFileSystem(final FileSystemInsertionPoint point, HeaderContext context) {
      // File system paste needs exactly one item; zero or several give null.
      if (this.getItemCount() != 1) {
         return null;
      } else {
         return new FileSystemPasteTask(this, this, point, 0, point);
      }
   }

   @Override
   public Target3 visitNote(ClipContentsNoteInsertionPoint point, HeaderContext context) {
      return null;
   }

   @Override
   public Target3 visitMultisampleZone(final MultisampleZoneInsertionPoint point, HeaderContext context) {
      return new MultisampleZonePasteAction(this, this, point, 0, point);
   }

   @Override
   public Target3 visitMultisampleZoneGroup(final MultisampleZoneGroupInsertionPoint point, HeaderContext context) {
      return null;
   }

   @Override
   public Target3 visitSamplerResourceComponentSample(final SamplerResourceComponentSampleInsertionPoint point, HeaderContext context) {
      // These sample and device chain destinations all share the inherited createPasteTarget.
      return this.createPasteTarget(point);
   }

   @Override
   public Target3 visitMultisampleZoneContent(final MultisampleZoneContentInsertionPoint point, HeaderContext context) {
      return this.createPasteTarget(point);
   }

   @Override
   public Target3 createDeviceChainPaste(final DeviceChainInsertionPoint point, HeaderContext context) {
      return this.createPasteTarget(point);
   }

   @Override
   public Target3 createDrumPadPaste(final DrumPadInsertionPoint point, HeaderContext context) {
      // Drum pads get a dedicated action with no modifier bits set.
      return new DrumPadPasteAction(this, this, point, 0, point);
   }

   @Override
   public Target3 createMixerChannelPaste(final DrumMixerChannelInsertionPoint point, HeaderContext context) {
      return this.createPasteTarget(point);
   }

   @Override
   public Target3 createChainListPaste(final ChainListInsertionPoint point, HeaderContext context) {
      return this.createPasteTarget(point);
   }

   @Override
   public ChildStore getChildStore() {
      return this.state;
   }

   @Override
   public void ensureRoot() {
      // Preconditions: the content has children and no store was created yet; getChildStore
      // returns null until this runs and starts the store.
      assert Asserts.isTrue(this.hasChildren());

      assert Asserts.isTrue(this.state == null);

      this.state = new ClipboardChildStore(this);
      this.state.start();
   }

   @Override
   public PendingState getPendingState() {
      return this.observer;
   }

   @Override
   public void setPendingState(PendingState pendingState) {
      this.observer = pendingState;
   }

   @Override
   public com.drarovan.flt.document.core.iface.Document getDocumentOwner() {
      return this.getOwner();
   }

   /**
    * Captured from the reference item at construction and used as the floor -maxShift when
    * clamping the start shift.
    */
   private final double maxShift;
   private final Project owner;
   /**
    * Package-private and replaced wholesale through setPendingState.
    */
   PendingState observer;
   private ClipboardChildStore state;
}
