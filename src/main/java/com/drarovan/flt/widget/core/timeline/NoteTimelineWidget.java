/*
 * Paints a note clip's notes over pitch rows and turns presses and hovers into note actions.
 * attach must run with a non-null clip before painting or hit testing, since the renderers read
 * the stored clip. onAttach registers a listener on the note model that repaints, and onDetach
 * removes it. Painting, hover, press and region queries all walk the notes through paintItems,
 * each with a different renderer: a NoteEventRenderer alone, the same wrapped in a hit or
 * collecting renderer, or clip renderers when the selection layer is in use. Vertical positions
 * map to pitch rows through TimelineGridSnap, using the row span, a top offset of 0, a content
 * height of 128 and the pitch unit.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Range;
import com.drarovan.base.geom.ValuePair;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.interaction.AutomationValueDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.EnvelopeInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.PencilDrawInteraction2;
import com.drarovan.flt.widget.core.timeline.renderer.ClipRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitSetRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.IconOverlayRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NeutralFillRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteEventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteLayerRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.PianoKeyLaneRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ReadOnlyClipRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.AbstractItemRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TranslatedGraphicsContext;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import unnamed.AbstractDragInteraction;
import unnamed.AbstractSlotContainer;
import unnamed.AppContext;
import unnamed.ChangeEvent;
import unnamed.Checks;
import com.drarovan.flt.widget.core.timeline.ClipView;
import unnamed.Controllable;
import unnamed.CrossingSource;
import unnamed.Cursor;
import unnamed.Cursors;
import unnamed.Defaults;
import unnamed.DisplayHost;
import unnamed.EventHandler;
import unnamed.ExpressionType;
import unnamed.ExpressionTypes;
import unnamed.GestureEvent;
import unnamed.InputModifiers;
import unnamed.LaneFilter;
import unnamed.LaneTarget;
import unnamed.MathUtils;
import unnamed.MidiNoteTarget;
import unnamed.ModulatedParameter;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.Note;
import unnamed.NoteClip;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.RenderTarget;
import unnamed.TextRenderer;
import unnamed.ValueMapping;
import unnamed.WidgetColor;
import unnamed.Zoomable;
import com.drarovan.base.geom.Span2D;

public abstract class NoteTimelineWidget extends AbstractTimelineScale implements Zoomable, TrackBound, PitchAxis, ClipEventModel, TimelineLayout {

   /**
    * Any note model change repaints the whole widget; onAttach adds and onDetach removes this
    * exact instance, so the field must keep the same listener between the two calls.
    */
   private EventHandler changeListener = change -> repaint();

   /**
    * Set by attach and read by the renderers built in paint, hit and query methods, which
    * therefore assume attach ran first.
    */
   private NoteClip noteClip;
   /** The lane the grid's notes are drawn for, as the editor that makes the grid binds it. */
   private final unnamed.SimpleValue lane = new unnamed.SimpleValue();
   /**
    * scheduleRedraw posts no task while this is true; updateViewport resets it to false at its
    * end.
    */
   private boolean scrollPending;

   /** The lane the grid's notes are drawn for (its editor binds it to the clip's lane). */
   public unnamed.SimpleValue getLane() {
      return this.lane;
   }

   protected NoteTimelineWidget() {
   }

   /**
    * The container is bound by super.setup before the clip is stored, and itemsChanged runs last
    * so the items are rebuilt for the new clip; the null check is an assert, so with assertions
    * off a null clip is stored as is.
    */
   protected final void attach(AbstractSlotContainer container, NoteClip clip, boolean skipInteractions) {
      super.setup(container, skipInteractions);
      assert Checks.isTrue(clip != null);
      this.noteClip = clip;
      itemsChanged();
   }

   @Override
   protected boolean usesSelectionLayer() {
      // True only while the note model reports it is not locked; the flag chooses the renderer
      // paths in paintLayer, findInteraction and findNotesIn and is handed to the key lane
      // renderer in paintGrid.
      return getNoteModel().isNotLocked();
   }

   @Override
   protected void onAttach(final DisplayHost host) {
      // The stroke width is set from the current dips-per-pitch and pitch unit before the base
      // attach runs and before the change listener is added.
      updateStrokeWidth();
      super.onAttach(host);
      getNoteModel().addChangeListener(changeListener);
   }

   @Override
   protected void onDetach() {
      // The listener comes off before the base detach, the reverse of the order in onAttach.
      getNoteModel().removeChangeListener(changeListener);
      super.onDetach();
   }

   @Override
   protected boolean acceptsInput() {
      return true;
   }

   /** The primary clip source of the clip model's slot, whose state the note layer is painted in. */
   public unnamed.ClipSource getClipSourceBase() {
      return getClipModel().getClipSourceBase();
   }

   public NoteClip getNoteClip() {
      return noteClip;
   }

   /** The lane a stretch drag moves values on: the handle of the active automation lane; null while none is active. */
   public LaneTarget getLaneAxis() {
      return getActiveLaneHandle();
   }

   /** The parameter a stretch drag edits: the active automation lane; null while none is active. */
   public unnamed.ModulatedParameter getDragContext() {
      return getActiveLane();
   }

   @Override
   protected void onSizeChanged() {
      super.onSizeChanged();
      // A size change asks for a redraw with an empty pitch range.
      scheduleRedraw(PitchRanges.empty());
   }

   @Override
   protected void onViewportChanged() {
      super.onViewportChanged();
      // A viewport change asks for a redraw with an empty pitch range, as a size change does.
      scheduleRedraw(PitchRanges.empty());
   }

   @Override
   public void scheduleRedraw(final Range range) {
      getViewport();
      // A redraw task is posted only while attached and with no scroll pending; otherwise the
      // request is dropped, not queued for later.
      if (!scrollPending && isAttached()) {
         final RedrawTask task = new RedrawTask(this, range);
         getScheduler().post(task);
      }
   }

   @Override
   public void updateScroll(final double minX, final double minY, final double maxY) {
      // minX and minY pass straight through, while maxY becomes a row index clamped to 0..127 and
      // goes along with the focused row and a null third argument.
      getNoteModel().setViewRange(minX, minY, null, getFocusedRow(), getRowIndex(maxY));
   }

   @Override
   protected void paintContent(final GraphicsContext graphics, final double minX, final double maxX, final LongRectangle bounds) {
      super.paintContent(graphics, minX, maxX, bounds);
   }

   protected ValueMapping getGridSettings() {
      return StudioApplication.getInstance().getGridSettings();
   }

   @Override
   protected boolean canStartDrag(final double viewX, final double viewY, final InputModifiers modifiers) {
      return true;
   }

   @Override
   public void paintOverlay(final GestureEvent event) {
      final LongRectangle bounds = getVisibleBounds();
      // The context is shifted by minus the visible bounds' top-left corner, so renderers draw in
      // coordinates relative to those bounds.
      final GraphicsContext graphics = new TranslatedGraphicsContext(getCanvas().getSurface(), -bounds.getMinX(), -bounds.getMinY(), true);
      final NoteEventRenderer renderer = new NoteEventRenderer(graphics, this, this, getNoteClip(), getSelection(), bounds);
      final HitResultRenderer hitRenderer = new HitResultRenderer(renderer, event.getPosition(), event.getModifiers());
      // Hover hits are tested over a time window around the pointer: the view x becomes model time
      // and is widened by the hit tolerance on each side, so time 10 with tolerance 2 tests items
      // between 8 and 12.
      final double modelX = xToTime(event.getViewX());
      final double border = getHitTolerance();
      paintItems(hitRenderer, modelX - border, modelX + border, Defaults.getDefaults(), false, false);
      // A hovered note copies its start and end to its MIDI target, if it has one; the target's
      // last region also gets the note, but only in multi-select mode.
      final OrderedMarker hit = (OrderedMarker) hitRenderer.getHit();
      if(hit != null){
         final Note note = (Note) hit.getNote();
         final MidiNoteTarget target = note.getTarget();
         if(target != null) {
            target.setStart(note.getStart());
            target.setEnd(note.getEnd());
            if(getNoteModel().isMultiSelect()) {
               target.getLastRegion().setNote(note);
            }
         }
      }
      graphics.assertValid();
      super.paintOverlay(event);
   }

   @Override
   protected NamedConsumerWidget createPressAction(final DoublePoint point, final InputModifiers modifiers, final double minX, final double minY, final double maxX, final double maxY) {
      // The pencil fallback runs only when the base class offers no action and pencilEnabled is
      // set; otherwise the base result is returned unchanged.
      NamedConsumerWidget action = super.createPressAction(point, modifiers, minX, minY, maxX, maxY);
      if(action == null && pencilEnabled) {
         final LongRectangle bounds = getVisibleBounds();
         final GraphicsContext graphics = new TranslatedGraphicsContext(getCanvas().getSurface(), -bounds.getMinX(), -bounds.getMinY(), true);
         final NoteEventRenderer renderer = new NoteEventRenderer(graphics, this, this, getNoteClip(), getSelection(), bounds);
         final double px = point.getX();
         final double py = point.getY();
         // A one-pixel square centred on the press point, running from px - 0.5 to px + 0.5 in
         // each direction.
         final DoubleRectangle rect = new DoubleRectangle(px - 0.5, py - 0.5, 1, 1);
         final HitCollector hitCollector = new HitCollector(renderer, rect);
         paintItems(hitCollector, maxX, maxY, Defaults.getDefaults(), false, false);
         final Collection hits = hitCollector.getHits();
         if(!hits.isEmpty()) {
            // The plural label key is used when more than one note lies under the press point, the
            // singular one for exactly one.
            final String noteNames = hits.size() > 1 ? "mouse.note.delete.plural.desc" : "mouse.note.delete.singular.desc";
            action = new NamedConsumerWidget(AppContext.getString(noteNames), (Consumer<GestureEvent>) event -> {
               final NoteSelection selection = getSelection();
               selection.clear();
               for(final OrderedMarker note : (Collection<OrderedMarker>)hits) {
                  selection.remove(note);
               }
               selection.commit();
            });
         }else {
            // With no note under the point, a draw action is offered only when the clip model has
            // a track that is not clip-blocked; otherwise the action stays null.
            final NoteTrackBase track = getClipModel().getTrack();
            if(track != null && !track.isClipBlocked()) {
               action = new NamedConsumerWidget(AppContext.getString("mouse.pencil.draw_note.desc"), (Consumer<GestureEvent>) event -> {
                  final MouseButton button = event.getButton();
                  // minX and modifiers are captured from the press, not read from the later
                  // gesture; the start is snapped to the grid unless the modifiers disable
                  // snapping, and a snap result of negative infinity falls back to the raw minX.
                  double x = modifiers.isSnapDisabled() ? minX : getSnapGrid().snap(minX);
                  if (x == Double.NEGATIVE_INFINITY) {
                     x = minX;
                  }
                  // The gesture's lane value becomes a pitch row through getRowIndex, so it is
                  // floored and clamped to 0..127.
                  final int noteRow = getRowIndex(event.getLane());
                  final PencilDrawInteraction2 interaction = new PencilDrawInteraction2(track, x, noteRow, -1, Collections.emptySet());
                  // The interaction is started with the button, view x, lane and modifiers before
                  // it enters its mode with the same button and modifiers.
                  interaction.start(this, button, event.getViewX(), event.getLane(), modifiers);
                  interaction.enterMode(button, modifiers);
               });
            }
         }
         graphics.assertValid();
      }
      return action;
   }

   @Override
   public void moveNote(final ModulatedParameter parameter, final LaneTarget modLane, final ExpressionType srcUnit, final double viewX, final double viewY) {
      // The layout is refreshed first, then the base class moves the note.
      refreshLayout();
      super.moveNote(parameter, modLane, srcUnit, viewX, viewY);
   }

   @Override
   public WidgetColor getBorderColor(final boolean selected) {
      return passThroughColor(super.getBorderColor(selected));
   }

   @Override
   public WidgetColor getSelectedColor() {
      return passThroughColor(super.getSelectedColor());
   }

   @Override
   protected WidgetColor getFillColor(final WidgetTheme theme) {
      return passThroughColor(super.getFillColor(theme));
   }

   @Override
   protected WidgetColor getStrokeColor(final WidgetTheme theme) {
      return passThroughColor(super.getStrokeColor(theme));
   }

   private WidgetColor passThroughColor(final WidgetColor color) {
      return color;
   }

   @Override
   protected boolean allowsZoom() {
      return true;
   }

   @Override
   protected boolean hasVerticalScroll() {
      return false;
   }

   @Override
   protected void paintGrid(final GraphicsContext graphics, final double minX, final double maxX, final LongRectangle bounds) {
      // Drawing order: base grid, then the icon overlay, then the piano key lanes, then a neutral
      // fill from at most one track, each drawn over the previous.
      super.paintGrid(graphics, minX, maxX, bounds);
      final AbstractSlotContainer container = getClipModel();

      final NoteTrackBase track = container.getTrack();
      final NoteTrackBase currentTrack = container.findCurrentItem();
      // With a single slot the container's own track is filled, and only while its state property
      // is true; with several slots the container's current item is filled instead.
      final boolean multifile = container.isMultiSlot();
      final NoteSelection selection = getSelection();

      final Defaults defaults = Defaults.getDefaults();
      final IconOverlayRenderer renderer = new IconOverlayRenderer(graphics, this, this, getSelection(), bounds);
      renderer.setSelectable(true);
      renderer.setX(true);
      renderer.setActive(true);
      // The icon overlay walks all of time, not just minX to maxX, so icons outside the visible
      // span are also passed to the renderer.
      paintItems(renderer, -Double.MAX_VALUE, Double.MAX_VALUE);

      final PianoKeyLaneRenderer keyLaneRenderer = new PianoKeyLaneRenderer(this, getAttachedLayout(), false, true, usesSelectionLayer(), getGridSettings());
      keyLaneRenderer.paint(graphics, bounds);

      final NeutralFillRenderer fillRenderer = new NeutralFillRenderer(graphics, this, this, selection, bounds);
      if(!multifile && track != null && track.getTrackStateProperty().getBoolValue()) {
         final Defaults defaults2 = Defaults.getDefaults();
         track.paintTrack(fillRenderer, minX, maxX, defaults, defaults2, true, false);
      }else if(multifile && currentTrack != null){
         final Defaults defaults2 = Defaults.getDefaults();
         currentTrack.paintTrack(fillRenderer, minX, maxX, defaults, defaults2, true, false);
      }
   }

   @Override
   protected void paintLayer(final GraphicsContext graphics, final double minX, final double maxX, final LongRectangle bounds, final boolean preview) {
      final NoteSelection selection = getSelection();
      final LaneFilter filter = getLaneFilter();

      final boolean selectionLayer = this.usesSelectionLayer();
      // The renderer's selected flag reflects whether the clip source is busy, not the note
      // selection.
      final boolean selected = getClipSourceBase().isBusy();
      final NoteEventRenderer renderer = new NoteEventRenderer(graphics, this, this, getNoteClip(), selection, bounds);
      renderer.setPreview(preview);
      renderer.setHighlighted(selectionLayer);
      renderer.setSelected(selected);
      // Note events are drawn first, filtered by the lane filter; the extra passes below and the
      // base layer then draw over them.
      paintItems(renderer, minX, maxX, filter, false, false);

      final ValueMapping gridSettings = getGridSettings();
      // Without grid settings the failure is reported and the method returns early, so neither the
      // extra clip passes nor super.paintLayer run.
      if(gridSettings == null) {
         assert Checks.report(false);
         return;
      }

      // Velocity bars are only drawn when notes are wide enough relative to the viewport.
      if(getHitTolerance() <= getViewport().getWidth() / 5) {
         // With the selection layer a read-only pass (last flag false) is followed by a
         // ClipRenderer pass; without it only one read-only pass runs, with that flag true, and
         // setDimmed(!selectionLayer) is false in the first branch and true in the second.
         if(selectionLayer) {
            final ReadOnlyClipRenderer renderer4 = new ReadOnlyClipRenderer(graphics, gridSettings, this, this, this, selection, bounds, false, noteClip);
            renderer4.setDimmed(!selectionLayer);
            renderer4.setPreview(preview);
            renderer4.setVisible(false);
            renderer4.setEnabled(true);
            paintItems(renderer4, getLaneName(), minX, maxX, preview, filter);
            final ClipRenderer renderer2 = new ClipRenderer(graphics, this, this, this, selection, bounds, noteClip);
            renderer2.setDimmed(!selectionLayer);
            renderer2.setPreview(preview);
            renderer2.setVisible(false);
            renderer2.setEnabled(true);
            paintItems(renderer2, getLaneName(), minX, maxX, preview, filter);
         }else {
            final ReadOnlyClipRenderer renderer3 = new ReadOnlyClipRenderer(graphics, gridSettings, this, this, this, selection, bounds, true, noteClip);
            renderer3.setDimmed(!selectionLayer);
            renderer3.setPreview(preview);
            renderer3.setVisible(false);
            renderer3.setEnabled(true);
            paintItems(renderer3, getLaneName(), minX, maxX, preview, filter);
         }
      }
      // The base layer is painted last, on top of every pass above.
      super.paintLayer(graphics, minX, maxX, bounds, preview);
   }

   /** Each walk over the notes (paint, press and hover hits, collectors) passes only the lanes the lane filter shows. */
   @Override
   protected void paintItems(final unnamed.NoteSpec renderer, final double from, final double to, final LaneFilter filter, final boolean select, final boolean replace) {
      final LaneFilter shown = getLaneFilter();
      // A lane passes only if both the caller's filter and the widget's own lane filter accept it,
      // so even the Defaults filter used by hover and press hits is narrowed to the shown lanes.
      super.paintItems(renderer, from, to, lane -> filter.accepts(lane) && shown.accepts(lane), select, replace);
   }

   @Override
   protected AbstractItemRenderer createRenderer(final GraphicsContext graphics, final LongRectangle bounds) {
      return new NoteEventRenderer(graphics, this, this, noteClip, getSelection(), bounds.asLongRectangle());
   }

   @Override
   protected NoteLayerRenderer createSelectionRenderer(final GraphicsContext graphics, final LongRectangle bounds) {
      // Returned invisible but enabled, the same setup the hit-collecting passes in findNotesIn
      // give their ClipRenderer.
      final ClipRenderer renderer = new ClipRenderer(graphics, this, this, this, getSelection(), bounds, noteClip);
      renderer.setVisible(false);
      renderer.setEnabled(true);
      return renderer;
   }

   @Override
   protected AbstractDragInteraction findInteraction(final MouseButton mouseButton, final DoublePoint point, final InputModifiers modifiers, final double minX, final double maxX, final GraphicsContext graphics, final LongRectangle bounds) {
      AbstractDragInteraction interaction = null;
      // The base lookup is tried only with the selection layer in use; if it finds nothing, a
      // SELECTION press hit-tests the note events at the point and builds a note interaction from
      // the hit.
      if(usesSelectionLayer()) {
         interaction = super.findInteraction(mouseButton, point, modifiers, minX, maxX, graphics, bounds);
      }
      if(interaction == null) {
         final NoteSelection selection = getSelection();
         final NoteEventRenderer renderer = new NoteEventRenderer(graphics, this, this, getNoteClip(), selection, bounds);
         if(mouseButton.equals(MouseButton.SELECTION)) {
            final HitResultRenderer hitChecker = new HitResultRenderer(renderer, point, modifiers);
            paintItems(hitChecker, minX, maxX, Defaults.getDefaults(), false, false);
            final OrderedMarker hit = (OrderedMarker) hitChecker.getHit();
            if(hit != null) {
               interaction = this.createNoteInteraction(point, modifiers, selection, hitChecker, hit, graphics, bounds, minX, maxX);
               // A null result from createNoteInteraction falls through, so the method then
               // returns null.
               if(interaction != null) {
                  return interaction;
               }
            }
         }
      }
      return interaction;
   }

   @Override
   protected AbstractDragInteraction createStretchInteraction(final double viewX) {
      // A stretch drag needs both a grid unit and an active automation lane handle; if either is
      // missing no stretch interaction is made.
      final ExpressionType unit = getGridUnit();
      final LaneTarget modLane = this.getLaneAxis();
      if(modLane == null || unit == null) {
         return null;
      }
      return new AutomationValueDragAction(this, viewX, getDragContext(), modLane, unit, false);
   }

   @Override
   protected AbstractDragInteraction selectInteraction(final MouseButton mouseButton, final DoublePoint point, final InputModifiers modifiers, final double minX, final double maxX, final GraphicsContext graphics, final LongRectangle bounds) {
      return super.selectInteraction(mouseButton, point, modifiers, minX, maxX, graphics, bounds);
   }

   @Override
   protected boolean intersectsRange(final double minX, final double maxX, final InputModifiers modifiers, final DoubleRectangle range) {
      return super.intersectsRange(minX, maxX, modifiers, range);
   }

   @Override
   protected AbstractDragInteraction createDefaultInteraction(final MouseButton mouseButton, final DoublePoint point, final InputModifiers modifiers, final double minX, final double maxX, final GraphicsContext graphics, final LongRectangle bounds) {
      // The fallback interaction ignores the press arguments and works only on the selection and
      // the note model's envelope settings.
      return new EnvelopeInteraction(getSelection(), getNoteModel().getEnvelopeSettings());
   }

   @Override
   public boolean isSameTrack(final TrackBound trackBound) {
      return getTrackKey() == trackBound.getTrackKey();
   }

   @Override
   public Collection findNotesIn(final DoubleRectangle range) {
      // A HashSet, so a note found by both passes below appears once.
      final Set result = new HashSet<>();
      final LongRectangle bounds = range.asLongRectangle();
      final double minX = xToTime(range.getMinX());
      final double maxX = xToTime(range.getMaxX());
      // Exact equality: a rectangle of zero width maps to equal times and returns an empty list
      // without painting.
      if(maxX == minX){
         return Collections.emptyList();
      }
      final GraphicsContext graphics = new TranslatedGraphicsContext(getCanvas().getSurface(), -bounds.getMinX(), -bounds.getMinY(), true);
      final boolean layer = usesSelectionLayer();
      // With the selection layer, the clip renderer's hits are collected first; the note event
      // pass then runs only when there is no layer or that pass found nothing.
      if(layer) {
         final ClipRenderer renderer = new ClipRenderer(graphics, this, this, this, getSelection(), bounds, noteClip);
         renderer.setVisible(false);
         renderer.setEnabled(true);
         final HitCollector hitCollector = new HitCollector(renderer, bounds.toDoubleRectangle());
         hitCollector.setVisible(false);
         hitCollector.setEnabled(true);
         // This pass uses the lane-name form of paintItems with the widget's own lane filter.
         paintItems(hitCollector, getLaneName(), minX, maxX, false, getLaneFilter());
         result.addAll(hitCollector.getHits());
      }
      if(!layer || result.isEmpty()) {
         final NoteEventRenderer renderer = new NoteEventRenderer(graphics, this, this, getNoteClip(), getSelection(), bounds);
         renderer.setVisible(false);
         renderer.setEnabled(true);
         final HitCollector hitCollector = new HitCollector(renderer, bounds.toDoubleRectangle());
         hitCollector.setVisible(false);
         hitCollector.setEnabled(true);
         // The note event pass walks with the Defaults filter, which paintItems then narrows to
         // the widget's shown lanes.
         paintItems(hitCollector, minX, maxX, Defaults.getDefaults(), false, false);
         result.addAll(hitCollector.getHits());
      }
      graphics.assertValid();
      return result;
   }

   public Collection findNotesInRegion(final ValuePair range) {
      final Set result = new HashSet<>();
      // The region is built from the pair's two points, but the HitSetRenderer tests hits against
      // the pair itself; only a note event pass runs, whatever the selection layer state.
      final DoubleRectangle rect = DoubleRectangle.of(range.getFirst(), range.getSecond());
      final LongRectangle bounds = rect.asLongRectangle();
      final GraphicsContext graphics = new TranslatedGraphicsContext(getCanvas().getSurface(), -bounds.getMinX(), -bounds.getMinY(), true);
      final double minX = xToTime(rect.getMinX());
      final double maxX = xToTime(rect.getMaxX());
      final NoteEventRenderer renderer = new NoteEventRenderer(graphics, this, this, getNoteClip(), getSelection(), bounds);
      renderer.setVisible(false);
      renderer.setEnabled(true);
      final HitSetRenderer hitChecker = new HitSetRenderer(renderer, range);
      hitChecker.setVisible(false);
      hitChecker.setEnabled(true);
      paintItems(hitChecker, minX, maxX, Defaults.getDefaults(), false, false);
      result.addAll(hitChecker.getHits());
      graphics.assertValid();
      return result;
   }

   @Override
   protected String getLaneName() {
      // The lane name passed to every lane-name form of paintItems in this widget.
      return "transpose";
   }

   @Override
   protected boolean supportsVelocityEdit() {
      return true;
   }

   @Override
   protected boolean allowsDuplicate() {
      return false;
   }

   @Override
   protected void drawLabel(final TextRenderer textRenderer, final RenderTarget renderTarget, final String text, final double minX, final double maxX, final boolean inside, final LaneFilter filter) {
      // Labels go straight to the viewport; the text renderer, the inside flag and the filter are
      // not used.
      getViewport().drawText(renderTarget, text, minX, maxX);
   }

   @Override
   public ExpressionType getGridUnit() {
      return ExpressionTypes.getDefault();
   }

   public ClipView getClipView() {
      return noteClip;
   }

   @Override
   public Controllable createNoteController() {
      return new NoteController(this);
   }

   public double getTopOffset() {
      return 0.0;
   }

   public double getContentHeight() {
      // 128 rows, matching the 0..127 clamp in getRowIndex.
      return 128;
   }

   /** The pixels the rows of pitches are laid over, as the note renderers measure rows: the row span. */
   @Override
   public int getContentWidth() {
      return (int) getRowSpan();
   }

   private double getEffectiveHeight() {
      return getContentHeight() - getTopOffset();
   }

   @Override
   public double convertFromView(double value) {
      final CrossingSource source = getClipView();
      if(source != null) {
         final ValueMapping viewSettings = StudioApplication.getInstance().getViewSettings();
         final double writeValue = viewSettings.toModel(value);
         final double pixel = source.toPixel(writeValue);
         value = viewSettings.toView(pixel);
      }
      return value;
   }

   @Override
   public double getValueAt(final double viewValue, final ModulatedParameter parameter, final LaneTarget modLane, final ExpressionType srcUnit, final boolean preview) {
      // The lane is cast to Note before the null check; casting null is allowed, and with no lane
      // the method returns 0.0 after computing the row.
      final Note note = (Note)modLane;
      final long scaleFactor = getRowSpan();
      final double offset = getTopOffset();
      final double effectiveHeight = getContentHeight();
      final double pitchUnit = getPitchUnit();
      final double row = TimelineGridSnap.gridOffsetCast(viewValue, scaleFactor, offset, effectiveHeight, pitchUnit);
      if(modLane != null) {
         return ExpressionTypes.toValue(row, note);
      }
      return 0.0;
   }

   @Override
   public double getValueWithin(final double modelValue, final ModulatedParameter parameter, final LaneTarget modLane, final ExpressionType srcUnit) {
      final Note note = (Note)modLane;
      // With no lane the scale is 0.0, which is still mapped, so the result equals getRowValue(0).
      final double gridScale = note == null ? 0.0 : ExpressionTypes.toValueFor(modelValue, note);
      return TimelineGridSnap.gridOffsetFromDouble(gridScale, getRowSpan(), getTopOffset(), getContentHeight(), getPitchUnit());
   }

   /** The pixels the rows of pitches are laid over (the row span), across which the key lane maps its rows. */
   @Override
   public int getRowCount() {
      return (int) getRowSpan();
   }

   @Override
   public double getRowValue(final int rowIndex) {
      return TimelineGridSnap.gridOffsetFromDouble(rowIndex, getRowSpan(), getTopOffset(), getContentHeight(), getPitchUnit());
   }

   @Override
   public int getRowIndex(final double value) {
      // Floored before clamping, so 130.4 gives 130 and then 127, and -0.3 gives -1 and then 0.
      final double effectiveValue = MathUtils.clamp(Math.floor(TimelineGridSnap.gridOffsetCast(value, getRowSpan(), getTopOffset(), getContentHeight(), getPitchUnit())), 0, 127);
      return (int)effectiveValue;
   }

   @Override
   protected void onDipsPerPitchChanged(final double dipsPerPitch) {
      super.onDipsPerPitchChanged(dipsPerPitch);
      // The stroke width is recomputed after the base class records the new dips-per-pitch.
      updateStrokeWidth();
   }

   @Override
   public void onChildChanged(final ChangeEvent event) {
      updateStrokeWidth();
   }

   private void updateStrokeWidth() {
      final double dipsPerPitch2 = getPitchUnit();
      // The applied pitch scale is dipsPerPitch times the pitch unit; setPitchScale divides by the
      // unit, so a pitch scale of 12 with unit 4 gives 3 dips per pitch, and updateStrokeWidth
      // then applies 3 × 4 = 12 again.
      super.applyPitchScale(dipsPerPitch * dipsPerPitch2);
   }

   @Override
   public void setPitchScale(final double pitchScale) {
      final double pitchUnit = getPitchUnit();
      final double dipsPerPitch = pitchScale / pitchUnit;
      setDipsPerPitch(dipsPerPitch);
   }

   @Override
   protected void onPitchScaleChanged(final double pitchScale) {
      super.onPitchScaleChanged(pitchScale);
      // The grid is repainted first, then the layout is refreshed.
      updateGrid();
      refreshLayout();
   }

   @Override
   public Cursor getDefaultCursor() {
      return Cursors.getDefault();
   }

   @Override
   protected long getMaxTicks() {
      // (128 - 0) times the pitch scale, truncated toward zero; a scale of 1.5 gives 192.
      return (long)((getContentHeight() - getTopOffset()) * getPitchScale());
   }

   @Override
   protected LongSize createTimeRange() {
      // Unbounded across time and one pitch count tall.
      return new LongSize(Long.MAX_VALUE, getPitchCount());
   }

   // Scrolls so that the given pitch range is visible, or around row 48 when the range is empty.
   private void updateViewport(final Range range) {
      // While an update is running the viewport is left alone, but scrollPending is still cleared.
      if(!this.isUpdating()) {
         if(range.getMin() > 0) {
            // Pixel offsets are taken from the floor of the range's minimum and the ceiling of its
            // maximum, then padded by 10 on each side: offsets 300 and 200 give a region starting
            // at 190 that is 120 tall.
            final int max = (int)getRowValue((int)Math.floor(range.getMin()));
            final int min = (int)getRowValue((int)Math.ceil(range.getMax()));
            fillRegion(0L, min - 10, 1L, max - min + 20, -2.0f, 0.5f, false);
         }else {
            // A range whose minimum is 0 or below also takes this path: a fixed 20-pixel band
            // starting 10 above row 48's offset.
            fillRegion(0L, (int)getRowValue(48) - 10, 1L, 20L, -2.0f, 0.5f, false);
         }
      }
      scrollPending = false;
   }

   @Override
   public CrossingSource getCrossingSource() {
      return getClipView();
   }

   /** The notes under the point: those in the one-pixel square at it. */
   public Collection getNotesAt(final double x, final double y) {
      return findNotesIn(new DoubleRectangle(x, y, 1.0, 1.0));
   }

   /** The notes that the segment crosses (findNotesInRegion over the segment as a region). */
   public Collection getNotesIn(final Span2D area) {
      return findNotesInRegion(new ValuePair(area.getStart(), area.getEnd()));
   }

   private Object accentColor;

   /** The colour the editor draws the grid's accents in; repaints when it changes. */
   public void setAccentColor(final Object accentColor) {
      this.accentColor = accentColor;
      repaint();
   }

   /** The grid follows the pitch scale: paintGrid draws it anew on the next repaint. */
   private void updateGrid() {
      repaint();
   }

   /** Whether a press that the base class offers no action for draws a note (the pencil fallback). */
   protected boolean pencilEnabled = true;

   /** The note timeline facet of the widget (clone and getEditorView hand it out): the widget itself (D1). */
   @Override
   public NoteTimelineWidget getEditorDelegate() {
      return this;
   }
}
