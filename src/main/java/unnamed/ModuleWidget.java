package unnamed;

/**
 * The widget of a module in a grid slot: it shows the module, in a style and a hover style, and
 * passes drags and drops to the slot's handler.
 */
public class ModuleWidget extends Component {
  private final ModuleNode module;
  private CrossingSource dragSource;
  private CrossingSource dropSource;
  private Object style;
  private Object hoverStyle;

  protected ModuleWidget(ModuleNode module) {
    this.module = module;
  }

  public static ModuleWidget create(ModuleNode module) {
    return new ModuleWidget(module);
  }

  public ModuleNode getModule() {
    return module;
  }

  public CrossingSource getDragSource() {
    return dragSource;
  }

  public void setDragSource(CrossingSource dragSource) {
    this.dragSource = dragSource;
  }

  public CrossingSource getDropSource() {
    return dropSource;
  }

  public void setDropSource(CrossingSource dropSource) {
    this.dropSource = dropSource;
  }

  public Object getStyle() {
    return style;
  }

  public void setStyle(Object style) {
    this.style = style;
    repaint();
  }

  public Object getHoverStyle() {
    return hoverStyle;
  }

  public void setHoverStyle(Object hoverStyle) {
    this.hoverStyle = hoverStyle;
  }
}
