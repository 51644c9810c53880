package com.drarovan.flt.widget.core.timeline;

import java.util.function.Consumer;

import unnamed.Assertions3;
import unnamed.ClipSelection;
import unnamed.Color2;
import unnamed.Color3;
import unnamed.ContentBuilder;
import unnamed.AppContext;
import unnamed.ElementFilter;
import unnamed.EventUtils;
import unnamed.GestureEvent;
import unnamed.HostView;
import unnamed.InputModifiers;
import unnamed.NamedConsumerWidget;
import unnamed.PaletteFactory;
import unnamed.Palette;
import unnamed.RulerContainer;
import unnamed.TimelineContext;
import unnamed.TimelineEditor;
import unnamed.TimelineItem;
import unnamed.ExpressionBinding;
import unnamed.RulerModel;
import unnamed.TimelineElement;
import unnamed.ValueRange;
import unnamed.WarpMode2;
import unnamed.TimelineLayoutHost;

public abstract class TimelineRuler
  extends TimelineBase
{
  private boolean compact;
  private TimelineEditor viewport;

  protected TimelineRuler() {
  }

  protected final void bindView(TimelineContext context, TimelineLayoutHost layoutHost, TimelineEditor editor) {
    assert Assertions3.check(context != null);
    // The context has to be bound before the theme is read, because getTheme() goes through the
    // theme binding; afterBind runs last, once the viewport is set.
    super.bindContext(context);
    this.applyColor((Color2)this.getTheme().getColor());
    this.viewport = editor;
    this.afterBind();
  }

  @Override
  public void destroy() {
    this.viewport = null;
    super.destroy();
  }

  protected TimelineItem getRulerEditor() {
    if (!this.isSelectable()) {
      // A ruler that is not selectable takes its item from the container, but only when the
      // container is an ElementFilter; otherwise it returns null.
      RulerContainer container = this.widgetContext.getTarget();
      if (container instanceof ElementFilter) {
        return ((ElementFilter)container).getItem();
      }
    }

    return null;
  }

  @Override
  public com.drarovan.flt.widget.theme.WidgetTheme getTheme() {
    return this.getThemeBinding().getWidget().getTheme();
  }

  @Override
  public Palette getPalette() {
    return PaletteFactory.create();
  }

  @Override
  protected long getPreferredHeight() {
    // Compact mode is the taller one: 27 units against 17, both scaled, so at a scale of 2 that is
    // 54 and 34.
    return this.scaledPixels(this.compact ? 27L : 17L);
  }

  @Override
  public com.drarovan.base.geom.LongSize getSize() {
    com.drarovan.base.geom.LongSize size = super.getSize();
    // Keeps the width from the superclass but fixes the height at 9 scaled units.
    return new com.drarovan.base.geom.LongSize(size.getWidth(), this.scaledPixels(9L));
  }

  @Override
  protected NamedConsumerWidget createLaunchItem(double value, double timeShift, InputModifiers modifiers) {
    return new NamedConsumerWidget(AppContext.getString("mouse.ruler.launch.desc"), (Consumer<GestureEvent>)event -> {
      // The gesture x is converted into a timeline value before it is used, taking the modifiers
      // into account.
      double x = this.toLocalValue(this.xToTime(event.getX()), event.getModifiers());
      if (this.isSelectable()) {
        TimelineEditor editor = this.getDocument().getEditor();
        ClipSelection selection = (ClipSelection)this.widgetContext.getObject(ClipSelection.class);
        assert Assertions3.verify(selection != null);
        // Snapping needs a clip selection; when none is present, release builds fail the assertion
        // quietly and set the raw position instead.
        if (selection != null) {
          editor.setPosition(EventUtils.snapTo(this.widgetContext, x, selection), true);
        } else {
          editor.setPosition(x, true);
        }
      } else {
        TimelineItem item = (TimelineItem)this.widgetContext.getObject(TimelineItem.class);
        // A non-selectable ruler launches the item at x; when no item is present, the click does
        // nothing.
        if (item != null) {
          item.launch(x, true, true);
        }
      }
    });
  }

  @Override
  public int getHitPadding() {
    return (int)this.scaledPixels(20L);
  }

  @Override
  protected void paintBackground(com.drarovan.graphics.GraphicsContext gc, double value, double timeShift, com.drarovan.base.geom.LongRectangle bounds) {
    super.paintBackground(gc, value, timeShift, bounds);
    Color3 color = this.getColorScheme().getColor(this);
    com.drarovan.graphics.Gradient gradient;
    if (this.usesGradient()) {
      // The gradient runs vertically, from the top down to getGradientHeight(), at the left edge
      // of the bounds.
      gradient = gc.linearGradient(bounds.getX(), 0.0d, bounds.getX(), this.getGradientHeight());
      gradient.addStop(0.0d, color.withAlpha(Color3.BASE, 0.07f));
      gradient.addStop(1.0d, color.withAlpha(Color3.HIGHLIGHT, 0.02f));
      gc.setSource(gradient);
    } else {
      gradient = null;
      gc.setColor(color);
    }

    gc.drawRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    gc.fillPath();
    if (gradient != null) {
      gradient.release();
    }
  }

  protected boolean usesGradient() {
    return false;
  }

  protected HostView findHostView() {
    // Walks up the context chain and stops at the nearest RulerContainer; returns null if there is
    // none.
    for (TimelineContext context = this.getParentContext(); context != null; context = context.getParent()) {
      if (context instanceof RulerContainer) {
        return ((RulerContainer)context).getHostView();
      }
    }

    return null;
  }

  @Override
  public void onDrop(ContentBuilder builder, double value, double timeShift, InputModifiers modifiers) {
    super.onDrop(builder, value, timeShift, modifiers);
  }

  @Override
  public TimelineEditor getViewport() {
    return this.viewport;
  }

  /** How far down the background gradient runs: the height of the ruler. */
  protected double getGradientHeight() {
    return this.getHeight();
  }

  // What a pitch ruler measures: the expression it is bound to (null for keys), the element its
  // ticks follow, whether clicking it selects, and the model it shows.
  private ExpressionBinding rulerExpression;
  private TimelineElement rulerTicks;
  private boolean rulerSelects;
  private RulerModel rulerModel;

  /**
   * Binds the ruler to the expression it measures (null for a ruler of keys), the element its
   * ticks follow and whether clicking it selects.
   */
  protected final void initRuler(ExpressionBinding expression, TimelineElement ticks, boolean selects) {
    this.rulerExpression = expression;
    this.rulerTicks = ticks;
    this.rulerSelects = selects;
    this.repaint();
  }

  protected void setRulerModel(RulerModel model) {
    this.rulerModel = model;
    this.repaint();
  }

  /**
   * The values the ruler spans: the value range of the timeline it is bound in, or the 128 MIDI
   * keys while it is bound in none.
   */
  public ValueRange getRange() {
    final ValueRange range = this.widgetContext != null ? this.widgetContext.getValueRange() : null;
    return range != null ? range : ValueRange.create(0.0, 127.0, 60.0);
  }

  /**
   * Whether the range ends exactly at its highest value: an expression ruler does, while a ruler
   * of keys has a row for its highest key and so ends one above it.
   */
  protected boolean hasExactEnd() {
    return this.rulerExpression != null;
  }

  /** The pixels the range is spread over: the height of the ruler. */
  protected long getContentLength() {
    return this.getHeight();
  }

  /**
   * Whether values count up from the bottom, higher values higher up; a flipped view of the
   * timeline turns this round.
   */
  protected boolean isReversed() {
    final WarpMode2 view = this.widgetContext != null ? this.widgetContext.getTrackView() : null;
    return view == null || !view.isFlipped();
  }

  /**
   * How the ruler's labels read, worked out from the range it spans each time it is asked: a
   * range that swings both ways around zero (an expression such as transpose) is labelled from
   * its centre with signed offsets, any other one with left-aligned note names.
   */
  protected java.util.function.Supplier<unnamed.Parameter4> getLabelStyle() {
    return () -> {
      final ValueRange range = this.getRange();
      return new LabelRange(range.getLowest(), range.getHighest(), range.getDefault());
    };
  }

  /** The range a ruler labels, aligned as its labels are drawn. */
  private static final class LabelRange extends unnamed.RangeSetting {
    LabelRange(double lowest, double highest, double defaultValue) {
      super(lowest, highest, defaultValue);
    }

    @Override
    public Object getAlignment() {
      return this.getStart() < 0.0 && this.getStart() == -this.getEnd()
        ? unnamed.TextAlignment.CENTER : unnamed.TextAlignment.LEFT;
    }
  }
}
