/*
 * Shows one clip inside a timeline and accepts clips dropped on it. bindTo stores the view
 * context, sets the clip and target, and installs a FlipFlopWidget given a ClipWidgetFactory over
 * this widget. createContentWidget builds an automation lane over the clip's content, and
 * createSimpleWidget builds a preview. Attaching a target registers clipListener with the target's
 * registration and with the export target of the document's session, and binds the widget's offset
 * to the target's offset source; detaching undoes each step, so attach and detach must alternate.
 * While the widget is shown, contentListener watches the clip content, and a drop turns its x
 * position into beats on the arranger's visible range to build an ArrangerClipInsertionPoint.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;

import java.util.List;

import unnamed.ArrangerTimelineContext;
import unnamed.Assertions3;
import unnamed.Background;
import unnamed.ClipViewContext;
import unnamed.Component;
import unnamed.CompositeCrossingSource;
import unnamed.CrossingSource;
import unnamed.DropEvent;
import unnamed.DropTarget;
import unnamed.Element2;
import unnamed.EventHandler;
import unnamed.EventListener;
import unnamed.FlipFlopWidget;
import unnamed.IndexedValue2;
import unnamed.LaneBackground;
import unnamed.MidiNoteTarget;
import unnamed.NoBackground;
import unnamed.NoteClipboardDevice;
import unnamed.Paintable;
import unnamed.Session;
import unnamed.TimelineContext;

public abstract class AbstractClipTimelineWidget
   extends ClipWidgetBase
   implements DropTarget
{

   /**
    * The attached target's document, set in onTargetAttached and cleared in onTargetDetached,
    * which needs it to find the same session's export target again.
    */
   private ProjectDocument document;

   /**
    * Set by bindTo and read by createContentWidget and createSimpleWidget, so bindTo must run
    * before either of them is called.
    */
   private ClipViewContext viewContext;

   /**
    * Added to both the registration and the session's export target on attach, and removed from
    * both on detach.
    */
   private final EventHandler clipListener = new ForwardingEventListener( this );

   /**
    * Listens to the clip content only between onShown and onHidden.
    */
   private final EventListener contentListener = new PendingInsertion( this );

   /**
    * The attached target's registration, kept so that onTargetDetached removes clipListener from
    * the same object it was added to.
    */
   private IndexedValue2 registration;

   /** The index target of the content lane bound to the registration's index source, or null. */
   private Object indexTarget;

   /** The bindings the widget made between its values and the attached clip's. */
   private final unnamed.ValueBindings bindings = new unnamed.ValueBindings();

   /** The widget's time offset; it follows the attached clip's offset source. */
   private final unnamed.DoubleProperty offsetTarget = new unnamed.DoubleProperty( 0.0 );

   protected AbstractClipTimelineWidget()
   {
      super();
   }

   /**
    * Stores the view context before the FlipFlopWidget is created, so widgets built for it can
    * read viewContext; clip must be non-null.
    */
   protected final void bindTo( final unnamed.ClipEditTarget clip, final ClipViewContext viewContext )
   {
      assert Assertions3.ensure( clip != null );
      this.viewContext = viewContext;
      super.setClip( clip.getClip() );

      setTarget( clip );

      final Paintable flipFlop = (Paintable)FlipFlopWidget.create( clip, false, new ClipWidgetFactory( this ),
         viewContext );
      setContent( flipFlop );
   }

   /** The widget's time offset, kept equal to the attached clip's offset. */
   protected unnamed.DoubleProperty getOffsetTarget()
   {
      return offsetTarget;
   }

   /** Keeps target and source in step, as ValueBindings does. */
   protected void bind( final Object target, final Object source )
   {
      bindings.bind( target, source );
   }

   /** Removes the listeners that bind added for the target. */
   protected void unbind( final Object target )
   {
      bindings.unbind( target );
   }

   /**
    * Builds an automation lane over the target clip's content, using the view context's clipboard
    * device. An earlier lane's index target is unbound first, so only the newest lane's index
    * target follows the registration's index source.
    */
   protected Component createContentWidget( final unnamed.ClipEditTarget target )
   {
      final NoteClipboardDevice clipboard = viewContext.getClipboardDevice();
      final ClipLaneWidget clipAutomationTimeline = ClipAutomationTimeline.create( target.getClip().getContent(),
         clipboard,
         true,
         true );
      clipAutomationTimeline.setBackground( LaneBackground.get() );
      if ( indexTarget != null )
      {
         unbind( indexTarget );
      }
      indexTarget = clipAutomationTimeline.getIndexTarget();
      bind( indexTarget, target.getRegistration().getIndexSource() );
      return clipAutomationTimeline;
   }

   /**
    * Calls getModel on getOwnerPanel's result, so this widget must already sit inside an
    * AbstractTimelineWidget2.
    */
   protected Component createSimpleWidget( final MidiNoteTarget zsp )
   {
      return ClipPreviewWidget.create( getOwnerPanel().getModel(), zsp, viewContext );
   }

   /** The timeline panel this widget sits in, or null while it is in none. */
   public AbstractTimelineWidget2 getOwnerPanel()
   {
      return findAncestor( AbstractTimelineWidget2.class );
   }

   @Override
   public ProjectDocument getDocument()
   {
      // Looks the document up through parentContext on every call, rather than returning the
      // document field set on attach.
      return (ProjectDocument)parentContext.lookup( ProjectDocument.class );
   }

   @Override
   protected void onSelectedChanged( final boolean selected )
   {
      super.onSelectedChanged( selected );
      repaint();
   }

   @Override
   protected boolean isFocusable()
   {
      return false;
   }

   @Override
   protected void onTargetAttached( final MidiNoteTarget zsp )
   {
      super.onTargetAttached( zsp );
      // A second attach without a detach in between trips these assertions.
      assert Assertions3.expect( document == null );
      assert Assertions3.expect( registration == null );
      registration = zsp.getRegistration();
      registration.addHandler( clipListener );
      document = (ProjectDocument)zsp.lookup( ProjectDocument.class );
      // Relies on document having just been set from the target's own lookup.
      StudioApplication.getInstance().findSessionFor( document ).getExportTarget().addHandler( clipListener );

      bind( getOffsetTarget(), zsp.getOffsetSource() );
   }

   @Override
   protected void onTargetDetached( final MidiNoteTarget zsp )
   {
      // Undoes attach in reverse order; document is still needed for the session lookup below, so
      // it is cleared only at the end.
      unbind( getOffsetTarget() );
      if ( indexTarget != null )
      {
         unbind( indexTarget );
         indexTarget = null;
      }
      assert Assertions3.ensure( document != null );
      assert Assertions3.expect( registration != null );
      StudioApplication.getInstance().findSessionFor( document ).getExportTarget().removeHandler( clipListener );
      registration.removeHandler( clipListener );
      registration = null;
      document = null;
      super.onTargetDetached( zsp );
   }

   @Override
   protected void onShown()
   {
      super.onShown();
      // The target is the ClipEditTarget set by bindTo; showing a widget that was never bound
      // fails the assertion.
      final unnamed.ClipEditTarget clip = (unnamed.ClipEditTarget) getTarget();
      assert Assertions3.ensure( clip != null );
      clip.getClip().getContent().addContentListener( contentListener );
   }

   @Override
   protected void onHidden()
   {
      final unnamed.ClipEditTarget clip = (unnamed.ClipEditTarget) getTarget();
      assert Assertions3.ensure( clip != null );
      clip.getClip().getContent().removeContentListener( contentListener );
      super.onHidden();
   }

   @Override
   public Background getBackground()
   {
      return NoBackground.get();
   }

   @Override
   public LongSize getPreferredSize()
   {
      final LongSize superSize = super.getPreferredSize();
      // Keeps the inherited width but fixes the height at 9.
      return new LongSize( superSize.getWidth(), 9 );
   }

   @Override
   public ArrangerTimelineContext getArrangerTimeline()
   {
      return super.getArrangerTimeline();
   }

   @Override
   public CrossingSource getCrossingSource( final boolean hmutesoloMode, final boolean hhideInstrumentMode )
   {
      // Merges the crossing sources of each ClipLaneWidget that findChildren returns, passing both
      // mode flags through; with no such child the composite stays empty.
      final CompositeCrossingSource source = new CompositeCrossingSource();
      for ( final TimelineWidget widget : (List<TimelineWidget>)findChildren( ClipLaneWidget.class, true ) )
      {
         source.add( widget.getCrossingSource( hmutesoloMode, hhideInstrumentMode ) );
      }
      return source;
   }

   @Override
   public boolean acceptsDataSource( final Session source )
   {
      // Only sessions that are also ClipInsertionVisitors are accepted as drops.
      return source instanceof ClipInsertionVisitor;
   }

   /**
    * The beat at the position: its x across the widget's width, within the visible range of the
    * arranger timeline (the start of that range outside an arranger).
    */
   protected double toBeats( final com.drarovan.base.geom.DoublePoint position )
   {
      // For a width of 200, an x of 50 and a view range of 8 to 16, fraction is 0.25 and the
      // result is 8 + 0.25 * 8 = 10. A zero width maps every x to the range's start, and a missing
      // timeline or range gives 0.0.
      final ArrangerTimelineContext timeline = getArrangerTimeline();
      final unnamed.ValueRange range = timeline != null ? timeline.getViewRange() : null;
      if ( range == null )
      {
         return 0.0;
      }
      final long width = getWidth();
      final double fraction = width > 0 ? position.getX() / width : 0.0;
      return range.getMin() + fraction * ( range.getMax() - range.getMin() );
   }

   /** Where a clip dropped on the widget snaps: the crossings of the widget's content. */
   protected CrossingSource getInsertionTrack()
   {
      return getCrossingSource( false, false );
   }

   /** The tracks the widget's timeline shows: the arranger timeline, whose cursor is its track view. */
   protected ArrangerTimelineContext getTrackBank()
   {
      return getArrangerTimeline();
   }

   public ClipInsertionPoint createInsertionPoint( final Session sess, final DropEvent evt )
   {
      // The track cursor passed on is null when there is no arranger timeline.
      final double beats = toBeats( evt.getPosition() );
      final ArrangerTimelineContext trackBank = getTrackBank();
      final ArrangerClipInsertionPoint insertionPoint = new ArrangerClipInsertionPoint( getTarget(),
         beats,
         getInsertionTrack(),
         trackBank != null ? trackBank.getCursor() : null );
      return insertionPoint;
   }

   final void refreshLayout()
   {
      // Invalidates before repainting, so the repaint works from the recomputed layout.
      invalidateLayout();
      repaint();
   }

   @Override
   public TimelineContext getTimelineContext()
   {
      return getArrangerTimeline();
   }

   @Override
   public Element2 getInsertionPoint( final Session source, final DropEvent _event )
   {
      // Delegates to createInsertionPoint, so an override of that method also changes what drops
      // produce.
      return createInsertionPoint( source, _event );
   }

}
