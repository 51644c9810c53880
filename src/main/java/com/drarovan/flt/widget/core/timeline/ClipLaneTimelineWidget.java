/*
 * Draws every clip of its NoteClipboardDevice host in a compact lane, one horizontal slot per clip
 * stacked from the top, and marks the selected clips. create runs initWith and then completeInit.
 * initWith ties the lane to the device's model, adds a section registry observer to the
 * arrangement and adds listeners to the device's timeline and selection; dispose removes each of
 * them again through the host. The lane offers no drag interaction and no overlay, and it returns
 * no items for rectangle searches. Its preferred height grows with the clip count up to a cap.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.TimelineBlockRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.TimelineLayoutHost;
import unnamed.NoteClipboardDevice;
import unnamed.SelectionChangeListener;
import unnamed.ClipContent;
import unnamed.ClipCursor;
import unnamed.MidiNoteTarget;
import unnamed.AbstractDragInteraction;
import unnamed.Assertions3;
import unnamed.ModuleRegistry;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.Color2;
import unnamed.NoBackground;
import unnamed.EventHandler;
import unnamed.AutomationRenderer;

public class ClipLaneTimelineWidget
   extends ClipLaneTimelineBase
{

   public static ClipLaneTimelineWidget create( final NoteClipboardDevice clipboardDevice )
   {
      final ClipLaneTimelineWidget widget = new ClipLaneTimelineWidget();
      widget.initWith( clipboardDevice );
      widget.completeInit();
      assert Assertions3.ensure( widget.isInitComplete() );
      return widget;
   }

   protected ClipLaneTimelineWidget()
   {
      super();
   }

   /**
    * The host is set here, and dispose reads it back as a NoteClipboardDevice to remove the
    * listeners, so the host must stay the same device until dispose runs.
    */
   protected final void initWith( final NoteClipboardDevice clipboardDevice )
   {
      super.initLane( clipboardDevice.getModel(), true );
      setUpLane();
      setBackground( NoBackground.get() );

      final ModuleRegistry sectionRegistry = clipboardDevice.getModel().getSections().getRegistry();
      // Kept in a field so that dispose removes the same observer.
      observer = new RegistryObserver( this, sectionRegistry );
      clipboardDevice.getProject().getArrangement().getSectionObservers().add( observer );

      setHost( clipboardDevice );
      clipboardDevice.getTimeline().addListener( timelineListener );
      clipboardDevice.getSelection().addChangeListener( stateListener );
      clipboardDevice.getSelection().addChangeListener( selectionListener );

      setFillColor( (Color2)getTheme().getBackgroundColor() );
   }

   @Override
   public void dispose()
   {
      // Undoes each registration initWith made before the base dispose runs.
      final NoteClipboardDevice clipboardDevice = (NoteClipboardDevice)getHost();
      clipboardDevice.getTimeline().removeListener( timelineListener );
      clipboardDevice.getProject().getArrangement().getSectionObservers().remove( observer );
      clipboardDevice.getSelection().removeChangeListener( stateListener );
      clipboardDevice.getSelection().removeChangeListener( selectionListener );
      super.dispose();
   }

   @Override
   public WidgetTheme getTheme()
   {
      return getAppearance().getThemes().getTimelineTheme();
   }

   @Override
   protected AbstractDragInteraction createDragInteraction( final MouseButton button, final DoublePoint point,
      final InputModifiers mods, final double x, final double y, final GraphicsContext gc, final LongRectangle rect )
   {
      // No drag interaction is offered for any button or position.
      return null;
   }

   @Override
   protected void paintOverlay( final GraphicsContext gc, final double x, final double y, final LongRectangle rect )
   {
   }

   @Override
   protected void paintContent( final GraphicsContext gc, final double x, final double y, final LongRectangle rect )
   {
      super.paintContent( gc, x, y, rect );
      final TimelineLayoutHost cd = getHost();

      final List<MidiNoteTarget> selectedClips = cd.getSelectedClips();
      final List<ClipCursor> clips = cd.getClips();
      final int clipCount = clips.size();

      if ( clipCount > 0 )
      {
         // With a height of 41 and 4 clips, each slot is 10 high and the slots start at y 1, 11,
         // 21 and 31; slots are at least 2 high, so many clips can run past the bottom.
         final int slotHeight = (int)Math.max( ( getHeight() - 1 ) / clipCount, 2 );

         double y2 = 1;
         for ( final ClipCursor midiClipCursor : clips )
         {
            final unnamed.ClipEditTarget clip = (unnamed.ClipEditTarget)midiClipCursor.getCursorTarget();
            // Selection is checked with List.contains, which compares by equals against the host's
            // selected clips.
            final boolean selected = selectedClips.contains( clip );
            final ClipContent clipData = clip.getClip().getContent();
            // Each block is drawn slotHeight + 1 high, so neighbouring slots overlap by one unit.
            final TimelineBlockRenderer lanePainter = new TimelineBlockRenderer( gc, this, this,
               cd.getViewState(),
               rect,
               y2,
               slotHeight + 1,
               selected,
               null );
            lanePainter.setShowSelection( true );
            lanePainter.setSimplified( true );
            AutomationRenderer.render( clipData, lanePainter, x, y );
            y2 += slotHeight;
         }
      }

   }

   @Override
   public Collection findItemsIn( final DoubleRectangle rect )
   {
      // No items are found, whatever the rectangle.
      return Collections.emptyList();
   }

   @Override
   protected long computePreferredHeight()
   {
      final TimelineLayoutHost cd = getHost();
      if ( cd != null )
      {
         final int clipCount = cd.getClips().size();
         final int preferredSlotHeight = clipCount * 4;
         // If scale leaves values unchanged, 20 clips start at 80, shrink once to 60, and give
         // max(60, 21, 40) + 2 = 62. With 40 clips, 160 shrinks to 40, but clipCount * 2 lifts the
         // result to 80 + 2 = 82. With no clips the loop never runs and the result is scale(21) +
         // 2.
         int slotHeight = preferredSlotHeight;

         // shrink in steps of one unit per clip until the lane fits the maximum height
         while ( slotHeight > scale( 60 ) )
         {
            slotHeight -= clipCount;
         }
         return Math.max( slotHeight, Math.max( scale( 21 ), clipCount * 2 ) ) + 2;
      }
      // Without a host the height is scale(23).
      return scale( 23 );
   }

   /**
    * Created in initWith and removed from the arrangement's section observers in dispose.
    */
   private RegistryObserver observer;

   private EventHandler timelineListener = new TimelineChangeHandler( this );

   private SelectionChangeListener selectionListener = new SelectionChangeHandler( this );

   private SelectionChangeListener stateListener = new StateChangeHandler( this );

}
