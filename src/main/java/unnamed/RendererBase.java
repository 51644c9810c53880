package unnamed;

import com.drarovan.flt.widget.theme.Theme;

/**
 * A widget factory that renders a value with the widget theme; its type id is the renderer id.
 */
public abstract class RendererBase extends WidgetFactory
{
  private Theme skin;
  private ColorSource palette;

  protected RendererBase()
  {
  }

  public abstract int getId();

  public abstract Component render(Value value, WidgetListener listener);

  @Override
  public int getTypeId()
  {
    return getId();
  }

  @Override
  public Component createWidget(final Value value, final WidgetListener listener)
  {
    return render(value, listener);
  }

  /** The theme the rendered widgets are styled with. */
  protected Theme getSkin()
  {
    return skin;
  }

  /** The palette the rendered widgets take their colours from. */
  public ColorSource getPalette()
  {
    return palette;
  }

  /** Styles the widgets rendered from now on with this theme and palette. */
  public void setSkin(final Theme skin, final ColorSource palette)
  {
    this.skin = skin;
    this.palette = palette;
  }

  /** Whether the item asks for an overlay on its field. */
  protected boolean hasOverlay(final NumberFieldValue spec, final Object overlay)
  {
    return overlay != null && overlay != ColorOption.DEFAULT;
  }

  /** Paints the overlay layer in the colour the overlay option names. */
  protected void applyOverlay(final FieldLayer layer, final NumberFieldValue spec, final Object overlay)
  {
    layer.setColor(colorOf(overlay));
  }

  /** Paints the layer of the grid in the item's colour, in the colour mode it asks for. */
  protected void applyColor(final Object grid, final FieldLayer layer, final Value spec, final Object colorMode)
  {
    final Object option = spec instanceof NumberFieldValue ? ((NumberFieldValue) spec).getColor()
        : spec instanceof PopupValue ? ((PopupValue) spec).getColor() : null;
    layer.setColor(colorOf(option));
  }

  /** The palette colour an option names (GRAY, GREEN, ...), or null for DEFAULT and no option. */
  private Object colorOf(final Object option)
  {
    if (option == null || option == ColorOption.DEFAULT)
      return null;
    final ColorSource colors = palette != null ? palette : new ColorSource();
    return colors.getColor(option.toString().toLowerCase(java.util.Locale.ROOT));
  }
}
