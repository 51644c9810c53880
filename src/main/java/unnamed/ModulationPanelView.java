/*
 * A panel that wraps one ModulationPanelWidget, built in create through initialize and then
 * afterCreate. The widget gets a listener that points back at this view, a selection model and the
 * view's context, and is added as a child. Binding a source loads its mapper's items into the
 * widget and ties the widget value to the source's selection. Unbinding undoes the tie and clears
 * the value.
 */
package unnamed;

import java.util.List;

public class ModulationPanelView
    extends PanelBase
{

  ModulationPanelWidget widget;

  boolean visible = true;
  int columnCount = 4;

  public static ModulationPanelView create()
  {
    ModulationPanelView view = new ModulationPanelView();
    // initialize must run before afterCreate, since it builds the widget that the other methods
    // use.
    view.initialize();
    view.afterCreate();
    assert Assertions3.check(view.isValid());
    return view;
  }

  protected ModulationPanelView()
  {
  }

  protected final void initialize()
  {
    super.setupBase();
    getFactory();
    widget = ModulationPanelWidget.newInstance();
    // The listener is handed this view, so widget events reach it.
    widget.setListener(new PanelListener(this));
    widget.setModel(createModel());
    widget.setContext(getContext());
    addComponent((ComponentNode) widget);
  }

  /** The model of the widget: which of the items it shows are selected, none at first. */
  protected SelectionModel createModel()
  {
    return SelectionModel.create();
  }

  @Override
  protected void bindSource(ModelSource src)
  {
    // Items go in first, so the binding below ties the source's selection to the value just set.
    widget.setValue(src.getMapper().getItems());
    bindValue(widget.getValue(), src.getSelection());
  }

  @Override
  protected void unbind(ModelSource src)
  {
    // Unbinding comes before clearing; cleared first, the widget's value would be null by the time
    // it is unbound.
    widget.unbind(widget.getValue());

    widget.setValue((Object) null);
  }

  @Override
  protected void setItems(List list)
  {
    widget.setValue(list);
  }

  public void setDisplayMode(LabelMode mode)
  {
    widget.setLabelMode(mode);
    // Example: TEXT_ONLY sets no factory, while any other mode sets ClipUtils.defaultFactory.
    widget.setFactory(mode != LabelMode.TEXT_ONLY?ClipUtils.defaultFactory:null);
  }

  public ModulationPanelWidget getWidget()
  {
    return widget;
  }

  public void setActive(boolean b)
  {
    this.visible = b;
  }

  public void setColumnCount(int columnCount)
  {
    this.columnCount = columnCount;
  }

}
