/*
 * Clipboard of clip audio lanes that shows a plural name for more than one item and turns a clip
 * audio lane drop into an AudioLaneInsertAction.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import java.util.List;

import unnamed.HeaderContext;
import unnamed.AudioLaneOwner;
import unnamed.Target3;

public class AudioLaneClipboard extends AbstractClipboardItem
   implements ClipAudioLaneVisitor
{
   public AudioLaneClipboard(final List items, final AudioLaneOwner trackNode) {
      super(items, trackNode);
   }

   @Override
   public String getDisplayName()
   {
      return (this.itemCount() > 1) ? "Clip Audio Lanes" : "Clip Audio Lane";
   }

   @Override
   public Target3 visit(final ClipAudioLaneInsertionPoint point, final HeaderContext operation)
   {
      // Mask 0 sets no modifier flags.
      return new AudioLaneInsertAction(this, this, point, 0, point);
   }
}
