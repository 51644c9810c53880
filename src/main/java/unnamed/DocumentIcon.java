package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The icon of a document, shown on the windows that show it; hovering shows its hover model.
 */
public class DocumentIcon extends Component
{
  private ProjectDocument document;
  private boolean large;
  private HoverModel hoverModel;

  protected DocumentIcon()
  {
  }

  public static DocumentIcon create(final ProjectDocument document, final boolean large)
  {
    final DocumentIcon icon = new DocumentIcon();
    icon.document = document;
    icon.large = large;
    return icon;
  }

  public ProjectDocument getDocument()
  {
    return document;
  }

  public boolean isLarge()
  {
    return large;
  }

  public HoverModel getHoverModel()
  {
    return hoverModel;
  }

  public void setHoverModel(final HoverModel hoverModel)
  {
    this.hoverModel = hoverModel;
    repaint();
  }
}
