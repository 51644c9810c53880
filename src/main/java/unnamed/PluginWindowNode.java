/*
 * Plugin window node whose content is a single painter, drawing an SVG fitted and centred under a
 * hover style. Its name label adds the device latency in samples when a device is present. create
 * runs init with the params, then onInit, then attach, and checks validity. A modulator slot is
 * treated as the device: attaching binds the painter's target and region to the device's sources,
 * and detaching clears the listener and the target.
 */
package unnamed;

public class PluginWindowNode extends AbstractPluginWindow {

   public static PluginWindowNode create(WindowParams params) {
      PluginWindowNode node = new PluginWindowNode();
      node.initialize(params);
      node.onAttach();
      assert Assertions3.check(node.isValid());
      return node;
   }

   protected PluginWindowNode() {

   }

   protected final void initialize(WindowParams params) {
      super.init(params);
      onInit();
   }

   @Override
   protected void buildContent(StackPanel canvas, DeviceHost device) {
      HoverIcon icon = getContext().getIcons().createIcon("Borderless Hover");
      // The painter is kept in view because the modulator methods use it, so they must run after
      // buildContent, the only place it is set.
      view = ControlPainter.create();
      view.setResource("plugin_window.svg");
      view.setStyle((PainterStyle) icon);
      view.setAlignment(PaintMode.FIT);
      view.setMode(PaintMode.CENTER);
      canvas.addPainter(view);
   }

   @Override
   protected CompositeText createNameLabel() {
      NodeContext context = getNodeContext();
      CompositeText label = new CompositeText();
      label.append(context.getName());
      Device device = context.getDevice();
      // Without a device the label is just the context name.
      if (device != null) {
         label.append(new SvgIcon(", Latency: "));
         label.append(device.getLatency());
         label.append(new SvgIcon(" samples"));
      }
      return label;
   }

   @Override
   protected void attachModulators(ModelObject object) {
      Device device = (Device) object;
      attachModulators(view.getTarget(), device.getTargetSource());
      attachModulators(view.getRegion(), device.getRegionSource());
   }

   @Override
   protected void detachModulators(ModelObject object) {
      view.setListener((Runnable) null);
      view.removeTarget(view.getTarget());
   }

   private ControlPainter view;

   /** The panel's modulator slot is the window's model object (D68 bridge). */
   @Override
   protected void attachModulators(final ModulatorSlot slot) {
      attachModulators((ModelObject) slot);
   }

   @Override
   protected void detachModulators(final ModulatorSlot slot) {
      detachModulators((ModelObject) slot);
   }
}
