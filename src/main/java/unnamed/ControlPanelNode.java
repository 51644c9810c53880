/*
 * Builds a control panel whose root is a stack. For a device, the stack holds the factory's
 * header, then a container whose item list is shown only while the panel is visible and its
 * binding is active. That first create registers a binding that dispose removes later. The second
 * create only stacks one widget made for a note target. Both set the root before calling
 * finishCreation.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.DocumentNode;
import com.drarovan.flt.document.core.iface.TrackBase;

public class ControlPanelNode extends ControlPanelBase
{
  public static ControlPanelNode create(DocumentNode device, PanelFactory factory, PanelContext context)
  {
    ControlPanelNode node = new ControlPanelNode();
    node.init(device, factory, context);
    node.finishCreation();
    assert Assertions3.isTrue(node.isCreated());
    return node;
  }

  protected ControlPanelNode()
  {
  }

  protected final void init(DocumentNode device, PanelFactory factory, PanelContext context)
  {
    assert Assertions3.isTrue(device != null);
    assert Assertions3.isTrue(factory != null);
    assert Assertions3.isTrue(context != null);

    // Kept because dispose needs the device and the context to remove the binding registered
    // below.
    this.device = device;
    this.context = context;

    super.initialize();
    setup();

    StackPanel panel = StackPanel.create();
    panel.setLayoutMode(1);
    panel.add(buildPanel(factory.createHeader(device, context), device, factory.getSide()));

    ConditionalContainer chain = ConditionalContainer.create();
    // When shown is true, the content is a list built by factory.createItem from the device
    // model's items. When it is false, there is no content.
    chain.setContentFactory(shown -> {
      if ((Boolean)shown) {
        ObjectBase result = ObjectBase.create();
        result.setLayoutMode(1);
        result.setItemFactory(entry -> factory.createItem((ListEntry)entry, context));
        result.setSource((Object)device.getModel().getItems());
        return result;
      }

      return null;
    });
    this.binding = context.getBindings().bind(this.device, chain);
    // The chain's visibility follows a group made of the panel's visible condition and the
    // binding's active condition.
    bindCondition(chain.getVisibility(), new AllTrueConditionGroup(getVisibleCondition(), this.binding.getActiveCondition()));
    panel.add(this.binding);

    setRoot((ViewNode)panel);
  }

  private Component buildPanel(Component panel, DocumentNode device, PanelSide mode)
  {
    Component innerPanel;
    // A nested chain gets only a name hint. Any other device must be a TrackBase and is wrapped in
    // a resizable, collapsible side panel.
    if ((device instanceof NestedDeviceChain)) {
      panel.setConstraint(new TextHint(PanelContext.nameOf(device)));
      innerPanel = panel;
    }
    else
    {
      assert (Assertions3.check((device instanceof TrackBase)));
      final TrackBase track = (TrackBase)device;

      panel.setResizeHandler(new GridResizeHandler(new OffsetCrossingSource(new FixedStepGrid(32.0D), 85.0D), this));
      panel.setConstraint(new SizeRange(85L, 341L));

      // OFF still places the side panel on the right, but its handle is hidden.
      SidePanel stripedPanel = SidePanel.create(mode == PanelSide.OFF ? PanelSide.RIGHT : mode);

      stripedPanel.setCollapsible(true);
      stripedPanel.setShowsHandle(mode != PanelSide.OFF);
      stripedPanel.setSpacing(5.0F);
      stripedPanel.setContent((ViewNode)panel);
      stripedPanel.setResizable(true);

      ContextProvider ctx = track.getContextProvider();
      // The side panel's header shows the track's label and follows its changes.
      bindLabel(stripedPanel.getHeader(), ctx.getLabel());

      innerPanel = stripedPanel;
    }

    return innerPanel;
  }

  @Override
  public void dispose()
  {
    // Unbinds the same device and binding pair that init registered, before the superclass tears
    // down.
    this.context.getBindings().unbind(this.device, this.binding);
    super.dispose();
  }

  private DocumentNode device;
  private PanelContext context;
  private PanelBinding binding;

  /**
   * A strip panel of the mixer: the widget the factory makes for the note target, stacked like
   * the device panels.
   */
  public static ControlPanelNode create(MidiNoteTarget target, ComponentModel factory, TrackSource source)
  {
    assert Assertions3.isTrue(target != null);
    assert Assertions3.isTrue(factory != null);
    ControlPanelNode node = new ControlPanelNode();
    // This node gets a new context of its own; its device and binding fields stay unset.
    node.context = new PanelContext(0);
    node.initialize();
    node.setup();
    StackPanel panel = StackPanel.create();
    panel.setLayoutMode(1);
    panel.add(factory.createWidget(target));
    node.setRoot((ViewNode)panel);
    node.finishCreation();
    return node;
  }
}
