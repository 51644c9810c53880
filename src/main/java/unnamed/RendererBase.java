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
}
