package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Lays out one widget per item of its model in rows, with the given spacing between them; the
 * widget factory makes the widgets.
 */
public class FlowPanel extends Component implements LayoutElement {
  private int horizontalSpacing;
  private int verticalSpacing;
  private ComponentModel widgetFactory;
  private WidgetListModel model;
  private final Map<Object, Component> widgets = new IdentityHashMap<>();
  /** The widgets added one by one, shown after those of the model. */
  private final java.util.List<Component> children = new java.util.ArrayList<>();

  protected FlowPanel(int spacing) {
    this.horizontalSpacing = spacing;
    this.verticalSpacing = spacing;
  }

  public static FlowPanel create() {
    return new FlowPanel(4);
  }

  /** A panel without spacing. */
  public static FlowPanel createCompact() {
    return new FlowPanel(0);
  }

  public void setHorizontalSpacing(int spacing) {
    this.horizontalSpacing = spacing;
  }

  public int getHorizontalSpacing() {
    return horizontalSpacing;
  }

  public void setVerticalSpacing(int spacing) {
    this.verticalSpacing = spacing;
  }

  public int getVerticalSpacing() {
    return verticalSpacing;
  }

  public void setWidgetFactory(ComponentModel factory) {
    this.widgetFactory = factory;
    rebuild();
  }

  public void setModel(WidgetListModel model) {
    this.model = model;
    rebuild();
  }

  /** Adds a widget after those of the panel. */
  public void add(Component child) {
    child.setParent(this);
    children.add(child);
    repaint();
  }

  /** Sets the spacing between widgets in both directions. */
  public void setGap(int gap) {
    setHorizontalSpacing(gap);
    setVerticalSpacing(gap);
  }

  public void setHeightHint(SizePolicy rule) {
    setHeight(rule);
  }

  /** The widget made for the item, or null. */
  public Component getWidget(Object item) {
    return widgets.get(item);
  }

  /** The widgets one after the other along a row, the horizontal spacing apart. */
  @Override
  protected void layoutContent() {
    layoutInLine(getChildComponents(), false, horizontalSpacing, 0, 0, 0, 0, getWidth(), getHeight());
  }

  @Override
  protected com.drarovan.base.geom.LongSize measure() {
    return measureLine(getChildComponents(), false, horizontalSpacing);
  }

  private void rebuild() {
    widgets.clear();
    if (model == null || widgetFactory == null) return;
    for (Object item : model.getItems()) {
      final Component widget = widgetFactory.createWidget(item);
      if (widget != null) {
        widget.setParent(this);
        widgets.put(item, widget);
      }
    }
    repaint();
  }
}
