/*
 * Describes a slot of clips addressed by index, with per-slot settings, four command queues
 * (launch, record, stop, next) and index-based edits such as clear, select, stop and delete.
 */
package unnamed;

import java.util.List;

public interface ClipSlotModel extends ClipSlotBase {
   List getClipList();

   com.drarovan.ramona.core.ContentSettings getSlotSettings();

   ClipEntry getClipAt(int index);

   int indexOf(ClipEntry clip);

   SlotState getSlotState();

   ClipView getClipView();

   InfoBlock getLaunchInfo();

   com.drarovan.ramona.core.SlotQueue getLaunchQueue();

   com.drarovan.ramona.core.SlotQueue getRecordQueue();

   com.drarovan.ramona.core.SlotQueue getStopQueue();

   com.drarovan.ramona.core.SlotQueue getNextQueue();

   TrackInfo getTrackInfo();

   List getClipIndices();

   void setClips(int index, List clips);

   void clearAt(int index);

   void selectAt(int index);

   void stopAt(int index);

   void deleteAt(int index);

   @Override
   default NodeState getState() {
      return this.getSlotState();
   }
}
