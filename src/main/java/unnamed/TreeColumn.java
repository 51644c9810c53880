package unnamed;

import java.util.function.Function;

/**
 * A column of a tree view: its name, whether it holds the tree, its widths, and how the cell of a
 * row is labelled, given an icon and built.
 */
public class TreeColumn
{
  private final String name;
  private final boolean treeColumn;
  private int minWidth;
  private int maxWidth = Integer.MAX_VALUE;
  private int preferredWidth = -1;
  private LabelProvider labelProvider;
  private Object iconProvider;
  private ComponentModel widgetFactory;

  protected TreeColumn(final String name, final boolean treeColumn)
  {
    this.name = name;
    this.treeColumn = treeColumn;
  }

  /** A column named name; a tree column shows the tree's expansion handles. */
  public static TreeColumn create(final String name, final boolean treeColumn)
  {
    return new TreeColumn(name, treeColumn);
  }

  public String getName()
  {
    return name;
  }

  public boolean isTreeColumn()
  {
    return treeColumn;
  }

  public int getMinWidth()
  {
    return minWidth;
  }

  public void setMinWidth(final int minWidth)
  {
    this.minWidth = minWidth;
  }

  public int getMaxWidth()
  {
    return maxWidth;
  }

  public void setMaxWidth(final int maxWidth)
  {
    this.maxWidth = maxWidth;
  }

  public int getPreferredWidth()
  {
    return preferredWidth;
  }

  public void setPreferredWidth(final int preferredWidth)
  {
    this.preferredWidth = preferredWidth;
  }

  public void setLabelProvider(final LabelProvider labelProvider)
  {
    this.labelProvider = labelProvider;
  }

  /** The provider of icon names: a function from row object to name. */
  public void setIconProvider(final Object iconProvider)
  {
    this.iconProvider = iconProvider;
  }

  public void setWidgetFactory(final ComponentModel widgetFactory)
  {
    this.widgetFactory = widgetFactory;
  }

  /** Same as setWidgetFactory. */
  public void setModel(final ComponentModel model)
  {
    setWidgetFactory(model);
  }

  public ComponentModel getWidgetFactory()
  {
    return widgetFactory;
  }

  /** The label of a row in this column, or null without a label provider. */
  public LabelValue getLabel(final Object row)
  {
    return labelProvider == null ? null : labelProvider.getLabel(row);
  }

  /** The name of the icon of a row in this column, or null. */
  public String getIconName(final Object row)
  {
    if (iconProvider instanceof Function) {
      final Object icon = ((Function) iconProvider).apply(row);
      return icon == null ? null : icon.toString();
    }
    return null;
  }

  /** The widget of a row's cell: the column's factory builds it, else the tree view's default. */
  public Component createWidget(final Object row)
  {
    return widgetFactory != null ? widgetFactory.createWidget(row) : BrowserTreeView.createCellWidget(row, this);
  }
}
