/*
 * Holds the view of a document's root object and whether it is editable and active. The create
 * factory sets all three, and nothing here changes them afterwards. applyTheme swaps the theme and
 * then repaints.
 */
package unnamed;

import com.drarovan.flt.widget.theme.Theme;

/**
 * The content of a document widget: the view of the document's root track group.
 */
public class DocumentContentView extends WidgetNode
{
  private DocumentView documentView;
  private boolean editable;
  private boolean active;

  protected DocumentContentView()
  {
  }

  public static DocumentContentView create(final Object root, final boolean editable, final boolean active)
  {
    final DocumentContentView content = new DocumentContentView();
    content.documentView = new DocumentView(root, null);
    content.editable = editable;
    content.active = active;
    return content;
  }

  public DocumentView getDocumentView()
  {
    return documentView;
  }

  public boolean isEditable()
  {
    return editable;
  }

  public boolean isActive()
  {
    return active;
  }

  public void applyTheme(final Theme theme)
  {
    setTheme(theme);
    // Repaint after the theme is set, so the next paint uses it.
    repaint();
  }
}
