/*
 * Reference to one slot and channel of a device container, built only through create, which
 * initializes then calls finishInit. Insertion point and chain lookups defer to the bound device,
 * and getTrackTarget builds a target for the enclosing track holding just this device.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import java.util.Collections;

import com.drarovan.flt.document.core.master.device.DeviceChain;
public class TrackDocumentInsertionPoint extends DeviceSlotBase implements NodeHandle {
   protected TrackDocumentInsertionPoint() {
   }

   /**
    * Order matters: initialize runs initBase and then bind, then finishInit, after which
    * initialization is asserted.
    */
   public static TrackDocumentInsertionPoint create(com.drarovan.flt.document.core.master.device.DeviceContainer container, int slotIndex, int channelIndex) {
      TrackDocumentInsertionPoint point = new TrackDocumentInsertionPoint();
      point.initialize(container, slotIndex, channelIndex);
      point.finishInit();

      assert Asserts.isTrue(point.isInitialized());

      return point;
   }

   protected final void initialize(com.drarovan.flt.document.core.master.device.DeviceContainer container, int slotIndex, int channelIndex) {
      super.initBase();
      this.bind(container, slotIndex, channelIndex);
   }

   public DocumentInsertionPoint getInsertionPoint(ClipItem clipItem, boolean flag) {
      // The flag is ignored; only slot, channel and clip item reach the device.
      return this.device.getInsertionPoint(this.slotIndex, this.channelIndex, clipItem);
   }

   @Override
   public boolean equals(Object other) {
      // Equality requires the exact same runtime class, the same device by identity and equal slot
      // and channel indices.
      if (other != null && other.getClass() == this.getClass()) {
         if (other == this) {
            return true;
         } else {
            TrackDocumentInsertionPoint point = (TrackDocumentInsertionPoint)other;
            return this.device == point.device && this.slotIndex == point.slotIndex && this.channelIndex == point.channelIndex;
         }
      } else {
         return false;
      }
   }

   @Override
   public TrackTarget getTrackTarget() {
      Project project = this.device.getProject();
      // Returns null when the device has no Track2 ancestor.
      Track2 track = (Track2)this.device.getAncestor(Track2.class);
      if (track == null) {
         return null;
      } else {
         TrackReference reference = track.getTrackData().getReference();
         // The target lists only this device's handle, as a single-element list.
         return TrackTargetFactory.instance().createTrackTarget(reference, project, Collections.singletonList(this.device.getDeviceHandle()));
      }
   }

   @Override
   public boolean accepts(ChainRequest request, DeviceChainBase chain) {
      return true;
   }

   public DeviceChain getDeviceChain(ChainRequest request, boolean flag) {
      // request and flag are ignored; the root of the device's chain is cast to DeviceChain.
      return (DeviceChain)this.device.getChain().getRoot();
   }

   @Override
   public Element2 asInsertionPoint(ClipItem clipItem, boolean flag) {
      return this.getInsertionPoint(clipItem, flag);
   }

   @Override
   public DeviceChainBase getDeviceChainBase(ChainRequest request, boolean flag) {
      return (DeviceChainBase) this.getDeviceChain(request, flag);
   }
}
