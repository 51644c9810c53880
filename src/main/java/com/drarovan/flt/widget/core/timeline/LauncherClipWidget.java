/*
 * Node proxy widget for a launcher clip over a group track, labelling every object "Launcher Clip"
 * regardless of its value. create builds it through init, which hands the track, layout host and
 * editor view to initNode and then resets state. afterInit follows, then a validity check when
 * assertions are enabled. SelectionMarker and PlaceholderItem instances are what this type reports
 * as selection markers and placeholders.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.GroupTrack;
import unnamed.Assertions3;
import unnamed.PlaceholderItem;
import unnamed.SelectionMarker;
import unnamed.TimelineEditorView;
import unnamed.TimelineLayoutHost;

public class LauncherClipWidget extends NodeProxyBase {
   static final boolean assertionsDisabled = !LauncherClipWidget.class.desiredAssertionStatus();

   public static LauncherClipWidget create(final GroupTrack track, final TimelineLayoutHost host, final TimelineEditorView view) {
      final LauncherClipWidget widget = new LauncherClipWidget();
      widget.init(track, host, view);
      widget.afterInit();
      if (!LauncherClipWidget.assertionsDisabled && !Assertions3.checkCondition(widget.isValid())) {
         throw new AssertionError();
      }
      return widget;
   }

   protected LauncherClipWidget() {
   }

   protected final void init(final GroupTrack track, final TimelineLayoutHost host, final TimelineEditorView view) {
      super.initNode(track, host, view);
      resetState();
   }

   @Override
   protected String labelOf(final Object o) {
      return "Launcher Clip";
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
