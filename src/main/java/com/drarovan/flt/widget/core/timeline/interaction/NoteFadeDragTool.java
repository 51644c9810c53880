/*
 * Fade-handle drag tool for notes in a timeline content widget. It gives the base fade interaction
 * the hit-test renderers for handles and curves, and factories for the drag actions that run once
 * a handle is grabbed. Each create hook maps to one concrete action, built against the content
 * widget and the shared note selection: fade-out and fade-in for the handle drags, fade-out and
 * fade-in for the curves, and a crossfade move. As a note visitor it registers a hit region only
 * for clip content whose parameter host is visible. Note visits, previews and selection end are
 * ignored.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.DragPreviewRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.EdgeHitTester;
import com.drarovan.flt.widget.core.timeline.renderer.FlaggedEventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitTestRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitTestRenderer2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.FadeItem;
import unnamed.InputModifiers;
import unnamed.MidiNoteTarget;
import unnamed.MouseButton;
import unnamed.Note;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;

public class NoteFadeDragTool extends AbstractFadeInteraction implements NoteEventListener {
  public NoteFadeDragTool(ClipContext clipWidget, NoteSelection noteSelection, GraphicsContext context, LongRectangle bounds, MouseButton button, DoublePoint downPoint, InputModifiers inputModifiers, int actionType, int hitType) {
    super(clipWidget, noteSelection, context, bounds, button, downPoint, inputModifiers, actionType, hitType);
  }

  @Override
  protected Object keyFor(FadeItem item, int index) {
    // The item must also be a ParameterHost or the cast throws. The key comes from that host for
    // the given index in the current key context.
    return ((ParameterHost)item).getKey(index, this.getKeyContext());
  }

  @Override
  public void onPreview(double x, double y, int index, int count) {
  }

  @Override
  public void onSelectionEnd() {
  }

  @Override
  public void visit(PanelHost sub, Note note, PaintTarget paintTarget, MidiNoteTarget ctrl, double x, double y, double width, double height, double left, double right, int num, boolean dragTime, boolean selected, boolean hovered, boolean disabled, boolean isHidden, boolean highlightLeft) {
  }

  @Override
  public void visit(ClipContent content, ParameterHost host, PlaceholderItem item, MidiNoteTarget target, double x, double y, double width, double height, double left, double right, int num, boolean dragTime, boolean selected, boolean hovered, boolean disabled, boolean isHidden, boolean highlightLeft) {
    // Hidden hosts get no hit region, so their handles cannot be grabbed.
    if(host.isVisible()) {
      this.registerHit(host, host, item, x, width, y, num);
    }

  }

  @Override
  protected BaseTimelineRenderer altStartRenderer() {
    // The end-side handle (its hit box reaches from its position to the event's end): the fade-out.
    // This renderer and the start-side handle's pass null as the final argument, while the curve
    // renderers take no such argument.
    return new HitTestRenderer2(this.graphics, this.layout, this.layout, this.noteSelection, this.bounds, this.downPoint, this.handleSize, null);
  }

  @Override
  protected BaseTimelineRenderer endRenderer() {
    // The start-side handle (its hit box reaches from the event's start to its position): the fade-in.
    return new FlaggedEventRenderer(this.graphics, this.layout, this.layout, this.noteSelection, this.bounds, this.downPoint, this.handleSize, null);
  }

  @Override
  protected BaseTimelineRenderer endCurveRenderer() {
    return new DragPreviewRenderer(this.graphics, this.layout, this.layout, this.noteSelection, this.bounds, this.downPoint, this.handleSize);
  }

  @Override
  protected BaseTimelineRenderer curveRenderer() {
    return new HitTestRenderer(this.graphics, this.layout, this.layout, this.noteSelection, this.bounds, this.downPoint, this.handleSize);
  }

  @Override
  protected BaseTimelineRenderer startRenderer() {
    // Uses the regular handle size with both edge flags set, unlike the two alternate renderers
    // below.
    EdgeHitTester hitTester = new EdgeHitTester(this.graphics, this.layout, this.layout, this.noteSelection, this.bounds, this.downPoint, this.handleSize, null);
    hitTester.setEdgeFlags(true, true);
    return hitTester;
  }

  @Override
  protected BaseTimelineRenderer altEndRenderer() {
    // A fixed 10-pixel size, scaled by the layout, replaces handleSize, so this hit box does not
    // follow the handle size. Only the first edge flag is set.
    int size = (int)this.layout.scaledPixels(10L);
    EdgeHitTester hitTester = new EdgeHitTester(this.graphics, this.layout, this.layout, this.noteSelection, this.bounds, this.downPoint, size, null);
    hitTester.setEdgeFlags(true, false);
    return hitTester;
  }

  @Override
  protected BaseTimelineRenderer altCurveRenderer() {
    // Same scaled 10-pixel size as altEndRenderer, but with only the second edge flag set.
    int size = (int)this.layout.scaledPixels(10L);
    EdgeHitTester hitTester = new EdgeHitTester(this.graphics, this.layout, this.layout, this.noteSelection, this.bounds, this.downPoint, size, null);
    hitTester.setEdgeFlags(false, true);
    return hitTester;
  }

  protected NoteFadeOutDragAction newFadeOutAction(double time, boolean snap) {
    return new NoteFadeOutDragAction(this.getModel(), this.noteSelection, time, snap);
  }

  protected NoteFadeInDragAction newFadeInAction(double time, boolean snap) {
    return new NoteFadeInDragAction(this.getModel(), this.noteSelection, time, snap);
  }

  protected NoteFadeOutCurveDragAction newFadeOutCurveAction(boolean snap) {
    return new NoteFadeOutCurveDragAction(this.getModel(), this.noteSelection, snap);
  }

  protected NoteFadeInCurveDragAction newFadeInCurveAction() {
    return new NoteFadeInCurveDragAction(this.getModel(), this.noteSelection);
  }

  protected MoveNoteCrossfadeDragAction newCrossfadeAction(double time) {
    return new MoveNoteCrossfadeDragAction(this.getModel(), this.noteSelection, time);
  }

  public TimelineContentWidget getModel() {
    // The superclass getter is required because getContext below returns this method's result, so
    // calling it would recurse without end. The cast requires that context to be a
    // TimelineContentWidget.
    return (TimelineContentWidget)super.getContext();
  }

  @Override
  public ClipContext getContext() {
    return this.getModel();
  }

  @Override
  protected AbstractFadeDragAction createFadeAction(double time) {
    // The plain fade hook yields a crossfade move at the given time, not a one-sided fade.
    return this.newCrossfadeAction(time);
  }

  @Override
  protected AbstractFadeCurveDragAction createDefaultCurveAction() {
    // The default curve hook, which takes no snap flag, yields the fade-in curve. The snap-aware
    // hook below yields the fade-out curve.
    return this.newFadeInCurveAction();
  }

  @Override
  protected AbstractFadeCurveDragAction createCurveDragAction(boolean snap) {
    return this.newFadeOutCurveAction(snap);
  }

  @Override
  protected AbstractFadeDragAction createFadeDragActionAlt(double time, boolean snap) {
    // The alternate handle drag adjusts the fade-in; the primary one below adjusts the fade-out.
    return this.newFadeInAction(time, snap);
  }

  @Override
  protected AbstractFadeDragAction createFadeDragAction(double time, boolean snap) {
    return this.newFadeOutAction(time, snap);
  }
}
