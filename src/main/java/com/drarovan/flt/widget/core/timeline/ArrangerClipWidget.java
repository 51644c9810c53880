package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.GroupTrack;
import unnamed.Assertions3;
import unnamed.PlaceholderItem;
import unnamed.SelectionMarker;
import unnamed.TimelineEditorView;
import unnamed.TimelineLayoutHost;

/**
 * Node proxy for an arrangement clip, the timeline view of an arrangement clip editor; build it with
 * create so that init and afterInit run in that order.
 */
public class ArrangerClipWidget extends NodeProxyBase {

   public static ArrangerClipWidget create(final GroupTrack track, final TimelineLayoutHost host, final TimelineEditorView view) {
      final ArrangerClipWidget widget = new ArrangerClipWidget();
      widget.initNode(track, host, view);
      widget.resetState();
      widget.afterInit();
      assert Assertions3.checkCondition(widget.isValid());
      return widget;
   }

   protected ArrangerClipWidget() {
   }

   @Override
   protected String labelOf(final Object o) {
      return "Arrangement Clip";
   }

   @Override
   protected boolean isSelectionMarker(final Object o) {
      return o instanceof SelectionMarker;
   }

   @Override
   protected boolean isPlaceholder(final Object o) {
      return o instanceof PlaceholderItem;
   }
}
