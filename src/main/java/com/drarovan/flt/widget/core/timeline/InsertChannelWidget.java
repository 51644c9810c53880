/*
 * Insert channel panel that shows a title and a 4x4 grid of numbered channel cells bound to the
 * active track's channel values. create runs init, then afterInit, then a validity check when
 * assertions are enabled. init stores the slot container that buildContent later asks for the
 * active track. With no active track the grid is still drawn, but every cell is disabled and bound
 * to an empty listenable.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractSlotContainer;
import unnamed.Assertions3;
import unnamed.ChannelCell;
import unnamed.ChannelGrid;
import unnamed.ContentBuilder;
import unnamed.EmptyListenable;
import unnamed.IndexedBinding;
import unnamed.IndexedValue2;
import unnamed.InsertParent;
import unnamed.Listenable;
import unnamed.NoteTrackBase;

public class InsertChannelWidget extends AbstractChannelWidget {
   private AbstractSlotContainer host;
   static final boolean assertionsDisabled = !InsertChannelWidget.class.desiredAssertionStatus();

   public static void buildChannelGrid(final ContentBuilder builder, final IndexedValue2 values) {
      builder.addTitle("Insert Channel");
      final ChannelGrid grid = ChannelGrid.create();
      builder.addSection(grid);
      // 4x4 grid of channel cells, labelled from 1; disabled when there are no values
      for (int row = 0; row < 4; ++row) {
         for (int column = 0; column < 4; ++column) {
            // Cells are numbered row by row: row 2, column 1 gives index 9 and label "10".
            final int index = row * 4 + column;
            final Listenable binding = (values != null) ? new IndexedBinding(values.getSourceValue(), index) : EmptyListenable.INSTANCE;
            final String s = String.valueOf(index + 1);
            ChannelCell cell;
            if (values != null) {
               cell = ChannelCell.create(s, binding);
               // Clicking a cell selects its zero-based index, not the label number.
               cell.setAction(() -> values.selectIndex(index));
            } else {
               cell = ChannelCell.create(s);
               cell.setEnabled(false);
            }
            grid.placeCell(cell, column, row);
         }
      }
   }

   public static InsertChannelWidget create(final InsertParent parent, final AbstractSlotContainer slots) {
      final InsertChannelWidget widget = new InsertChannelWidget();
      widget.init(parent, slots);
      widget.afterInit();
      if (!InsertChannelWidget.assertionsDisabled && !Assertions3.checkCondition(widget.isValid())) {
         throw new AssertionError();
      }
      return widget;
   }

   protected InsertChannelWidget() {
   }

   protected final void init(final InsertParent parent, final AbstractSlotContainer slots) {
      host = slots;
      super.setParent(parent);
      resetState();
   }

   @Override
   protected void buildContent(final ContentBuilder builder) {
      super.buildContent(builder);
      // host is set only in init, so buildContent needs init to have run first.
      final NoteTrackBase track = host.getActiveTrack();
      final IndexedValue2 values = (track != null) ? track.getSettings().getChannelValues() : null;
      builder.reset();
      buildChannelGrid(builder, values);
   }
}
