package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;
import unnamed.ColorModifier;
import unnamed.CompositeCrossingSource;
import unnamed.ContextMenu;
import unnamed.CrossingSource;
import unnamed.ModifierKeys;
import unnamed.Theme;
import unnamed.TimelineModel;
import unnamed.ValueCell;
import unnamed.WidgetFlags;

/**
 * A widget that shows part of a timeline: it maps time to its width through the split tool it
 * was made for, and offers its items in context menus.
 */
public class TimelineWidget extends AbstractTimelineBase
{
   private final ValueCell layout = new ValueCell(null);
   private SplitTool splitTool;
   private ColorModifier colorModifier;
   private WidgetFlags flags;

   protected TimelineWidget()
   {
   }

   /** A timeline widget that maps time through the split tool. */
   public static TimelineWidget create(final SplitTool splitTool)
   {
      final TimelineWidget widget = new TimelineWidget();
      widget.splitTool = splitTool;
      widget.initWidget();
      return widget;
   }

   protected void initWidget()
   {
      initialize();
   }

   public SplitTool getSplitTool()
   {
      return splitTool;
   }

   /** The layout the widget shows its lanes in, as a value that can be bound. */
   public ValueCell getLayout()
   {
      return layout;
   }

   /** The model of the nearest enclosing component that is one. */
   public TimelineModel getModel()
   {
      return findAncestor(TimelineModel.class);
   }

   public ColorModifier getColorModifier()
   {
      return colorModifier;
   }

   public void setColorModifier(final ColorModifier colorModifier)
   {
      this.colorModifier = colorModifier;
      repaint();
   }

   public WidgetFlags getFlags()
   {
      return flags;
   }

   public void setFlags(final WidgetFlags flags)
   {
      this.flags = flags;
   }

   protected boolean isSelectable()
   {
      return true;
   }

   /** The theme the widget is drawn with, when it is one. */
   public Theme getBaseTheme()
   {
      final Object theme = getTheme();
      return theme instanceof Theme ? (Theme) theme : null;
   }

   /** Fills the context menu for a click at the position: the widget's own items. */
   protected void addContextMenuItems(final ContextMenu menu, final double x, final double y, final ModifierKeys keys)
   {
      addMenuItems(menu, keys);
   }

   /** Adds the widget's menu items; a plain timeline has none. */
   protected void addMenuItems(final ContextMenu menu, final ModifierKeys keys)
   {
   }

   /** Where the widget's content crosses a value; a plain timeline has no content to cross. */
   public CrossingSource getCrossingSource(final boolean muteSoloMode, final boolean hideInstrumentMode)
   {
      return new CompositeCrossingSource();
   }

   /**
    * The note sequence (scale) the notes under a cursor are read in: that of the note sequence
    * widget this timeline sits in, or none while it sits in none. The selection and the target
    * say what the cursor stands on; the sequence is the same for all of them.
    */
   public unnamed.NoteSequence noteSequenceFor(final unnamed.EditorSelection selection,
      final unnamed.PaintTarget target)
   {
      final AbstractNoteSequenceWidget owner = findAncestor(AbstractNoteSequenceWidget.class);
      return owner != null ? owner.getSequence() : null;
   }
}
