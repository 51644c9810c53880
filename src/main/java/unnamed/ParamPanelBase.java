package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the panels that edit the parameters of a zone: a panel is set up for the zone provider
 * it shows and torn down again, and keeps the bindings between its controls and the parameters.
 * A knob bound to a parameter shows its value and sets it while dragged, each drag one step of the
 * undo history of the zone's project; an enable binding follows its switch binding.
 */
public abstract class ParamPanelBase extends ContainerWidget
{
  private ZoneProvider provider;
  private final List<Object[]> bindings = new ArrayList<Object[]>();
  private boolean created;

  /** Shows the bound values again when the zone shown changes (an edit, an undo). */
  private final EventHandler zoneListener = event -> refreshBindings();

  protected ParamPanelBase()
  {
  }

  /** Prepares the empty panel; subclasses build their controls after this. */
  protected void initPanel()
  {
    // The widget's own set-up: a subclass's initialize() builds the panel and calls this.
    super.initialize();
  }

  /** Builds the controls that do not depend on a zone. */
  protected void setupControls()
  {
  }

  protected void onCreated()
  {
    created = true;
  }

  public boolean isCreated()
  {
    return created;
  }

  public Component getRootNode()
  {
    return this;
  }

  public ZoneProvider getProvider()
  {
    return provider;
  }

  /**
   * Shows the zone provider (null for none): tears down what the panel showed before and sets it
   * up for the provider.
   */
  public void show(final ZoneProvider zone)
  {
    if (zone == provider) {
      return;
    }
    if (provider != null) {
      provider.removeIndexObserver(zoneListener);
      teardown(provider);
    }
    if (zone != null) {
      setup(zone);
      zone.addIndexObserver(zoneListener);
    }
    invalidateLayout();
  }

  /** Shows the given zone provider; subclasses bind their controls to its parameters. */
  protected void setup(ZoneProvider context)
  {
    this.provider = context;
  }

  /** Stops showing the zone provider and drops the bindings made for it. */
  protected void teardown(ZoneProvider context)
  {
    bindings.clear();
    if (provider == context) {
      provider = null;
    }
  }

  /**
   * Binds a control to the setting it follows: an enable binding to a switch binding that turns it
   * on and off. (A control bound to a value keeps equal to it, as Component.bind does.)
   */
  protected void bind(Object control, Object parameter)
  {
    bindings.add(new Object[] {control, parameter});
    refreshBindings();
  }

  /** Binds a knob to the value it edits, which it shows and sets. */
  protected void bind(Slider control, Listenable parameter)
  {
    bindings.add(new Object[] {control, parameter});
    bindSlider(control, parameter);
    refreshBindings();
  }

  /** The knob sets the value while dragged; a drag that changed it is one undo step. */
  private void bindSlider(final Slider control, final Listenable value)
  {
    control.setChangeListener(number -> {
      if (!number.equals(value.getValue())) {
        value.setValue(number);
      }
    });
    final Object[] from = new Object[1];
    control.onAdjustStart(event -> from[0] = value.getValue());
    control.onAdjustEnd(event -> {
      final Object start = from[0];
      final Object end = value.getValue();
      final Project project = provider != null ? provider.findInstance(Project.class) : null;
      if (project != null && end != null && !end.equals(start)) {
        project.recordUndoStep("Set " + value.getKey(), new CommandHolder(project) {
          @Override
          public void perform()
          {
            value.setValue(end);
          }

          @Override
          public void revert()
          {
            value.setValue(start);
          }
        });
      }
    });
  }

  /** Puts each bound value into its control. */
  private void refreshBindings()
  {
    for (final Object[] binding : bindings) {
      final Object control = binding[0];
      final Object parameter = binding[1];
      if (control instanceof Slider && parameter instanceof Listenable
          && ((Listenable) parameter).getValue() instanceof Number) {
        ((Slider) control).valueProperty().setValue(Double.valueOf(((Number) ((Listenable) parameter).getValue()).doubleValue()));
      } else if (control instanceof BooleanSetting2 && parameter instanceof SwitchBinding) {
        ((BooleanSetting2) control).setBoolValue(((SwitchBinding) parameter).isEnabled());
      }
    }
  }

  public int getBindingCount()
  {
    return bindings.size();
  }

  private ParamPanelContext context;

  /** The scales and theme fonts the panel's controls use; made once. */
  public ParamPanelContext getContext()
  {
    if (context == null) {
      context = new ParamPanelContext();
    }
    return context;
  }

  public void setContext(ParamPanelContext context)
  {
    this.context = context;
  }
}
