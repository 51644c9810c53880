/*
 * An inspector section for one modulator atom, built through create, then init, then afterCreate.
 * Its header row shows a tinted icon, a label with the atom's target and an optional target
 * widget. Under it a list shows one widget per entry of the atom's source data. Both sit in a
 * column that is shown or hidden on every attach by evaluating an expression against the panel's
 * "atom" entry. A plain selection press on a non-empty atom starts a drag. Drops are accepted only
 * from ValueAtomVisitor sources and always go to an insertion point on the atom.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomVisitor;

public class ModulationTargetPanel
    extends ModulatorAtomBase
    implements DropTarget
{

  public static ModulationTargetPanel create(ModulatorAtom atom, TrackContainer container)
  {
    ModulationTargetPanel panel = new ModulationTargetPanel();
    // init sets the atom before afterCreate, whose onAtomAttached hook depends on it.
    panel.init(atom, container);
    panel.afterCreate();
    assert Assertions3.verify(panel.isValid());
    return panel;
  }

  protected ModulationTargetPanel()
  {
  }

  protected final void init(ModulatorAtom atom, TrackContainer container)
  {
    // Base setup runs before the atom is set and before any child is built.
    super.initialize();
    this.setAtom(atom);

    Icon icon = Icon.load("modulation_list_target.svg");
    // The icon takes the theme's accent colour.
    icon.setColor((ColorSpec) this.getStyle().getAccentColor());

    ValueLabel label = ValueLabel.forValue(atom.getTarget());
    label.setAlignment(Alignment.RIGHT);
    label.setScale(0.5f);
    label.setFont(Fonts.defaultFont());
    label.setColor((PaletteEntry) this.getContext().getTheme().getPalette());

    Component targetWidget = this.createTargetWidget(atom);

    ObjectBase list = ObjectBase.create();
    list.setMode(0);
    // The factory turns each item of the atom's source data into a widget; every item must be a
    // ModulationEntry.
    list.setFactory(new ModulationTargetWidgetFactory(this));
    list.setData((Object) atom.getSourceData());

    PaddedBox listBox = PaddedBox.forNodeWithMargins(list, 3, 0, 0, 0);

    RowBuilder row = RowBuilder.create();
    row.setSpacing(0.5f);
    row.setAlignment(2);
    row.add(icon);
    row.add(label);
    row.setDelay(2L);
    // The target widget is added only when createTargetWidget supplies one, at half scale.
    if (targetWidget != null)
    {
      targetWidget.setScale(0.5f);
      row.add(targetWidget);
    }

    PaddedBox rowBox = PaddedBox.forNodeWithMargins(row, 3, 3, 2, 0);

    row.setWeight(0.5f);
    rowBox.setExpandable(true);
    rowBox.setSizeHint(new FixedSize(23L));
    rowBox.setNodeHint(ModulatorHints.create(atom, true));

    RowBuilder column = RowBuilder.createColumn();
    column.setAlignment(0);
    column.add(rowBox);
    column.add(listBox);

    // The column is shown only while an atom exists and has at least one modulation mapping; the
    // condition is evaluated each time the panel is attached, as its "atom" entry needs that.
    this.conditionalColumn = column.build();

    this.addComponent((ComponentNode) column);
    this.setTitle(getLocalizer().lookup("Inspector Section").getValue());
    this.setUniformMargin(0);
  }

  private Component conditionalColumn;

  @Override
  protected void onAttach()
  {
    super.onAttach();
    // Runs after super.onAttach; evaluation goes through getEvalContext, which asserts hasContext,
    // that is, isAttached.
    this.addCondition(conditionalColumn, "atom != null && atom.modulation_mappings.count > 0");
  }

  /**
   * Shows the component only when the condition, evaluated against the panel's evaluation context
   * (its "atom" entry), is true; a condition that can't be evaluated hides it.
   */
  private void addCondition(Component component, String condition)
  {
    boolean shown;
    try
    {
      // The context holds "atom" as set by populateEvalContext, so the expression can read the
      // atom's mapping count.
      final Object value = new com.drarovan.ramona.expression.eval.ExpressionEvaluator(getEvalContext()).evaluateString(condition);
      // Only a Boolean true result shows the component; false, null or any other value hides it.
      // Example: a count of 0 gives false, so the column is hidden.
      shown = Boolean.TRUE.equals(value);
    }
    catch (Exception e)
    {
      shown = false;
    }
    component.setVisible(shown);
  }

  private Component createTargetWidget(ModulatorAtom atom)
  {
    return null;
  }

  @Override
  protected AbstractDragInteraction onPointerPress(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount)
  {
    // Only a selection-button press with no modifiers is handled here; any other press goes to the
    // parent.
    if (button == MouseButton.SELECTION && modifiers == InputModifiers.NONE)
    {
      // An atom with count 0 gives nothing to drag, so no interaction starts.
      if (atom.getCount() == 0)
      {
        return null;
      }
      else
      {
        return new ModulationTargetInteraction(this);
      }
    }
    else
    {
      return super.onPointerPress(button, x, y, modifiers, clickCount);
    }
  }

  @Override
  public boolean acceptsDataSource(Session source)
  {
    // Drops are accepted only from sources that are ValueAtomVisitors.
    return source instanceof ValueAtomVisitor;
  }

  @Override
  public Element2 getInsertionPoint(Session source, DropContext hint)
  {
    // The drop hint is ignored; every drop goes to the same insertion point on this panel's atom.
    return new ValueAtomInsertionPoint(atom);
  }

}
