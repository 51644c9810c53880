package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.util.Collections;
import java.util.List;

/**
 * The window that a device panel shows for a device the program runs itself (a native device: its
 * track container is an instrument container, with no plug-in): the device panel's header, with
 * the device's name and its remote controls and modulators toggles (DeviceBasePanel), over the
 * device's remote control pages (the page selected, stepped through with the pages panel's
 * buttons) and the controls of the selected page, one row each: the parameter's name, the widget
 * the widget registry makes for the parameter (a knob) and its value. The pages are shown while the
 * device's remote controls are; the modulation section of the device's modulators (its modulator
 * grid) while its modulators are.
 */
public class InstrumentDeviceWindow extends DeviceBasePanel {

   /** The rows of the controls of the selected page. */
   private final LayoutBox controls = LayoutBox.column();

   /** The modulation section of the device's modulators, while the device has a modulator slot. */
   private final LayoutBox modulation = LayoutBox.column();

   /** The widgets of parameters, from the widget registry. */
   private final ComponentModel widgets = WidgetRegistry2.createFactory(null);

   /**
    * Builds the window in the same order as a plug-in window: initialize, attach, then check it.
    */
   public static InstrumentDeviceWindow create(WindowParams params) {
      InstrumentDeviceWindow window = new InstrumentDeviceWindow();
      window.initialize(params);
      window.onAttach();
      assert Assertions3.check(window.isValid());
      return window;
   }

   protected InstrumentDeviceWindow() {
   }

   /** The panel that opens the window is the host of the device's remote controls. */
   protected final void initialize(WindowParams params) {
      init(params);
      buildDeviceUi((RemoteControlHost) params);
   }

   /** The device's remote control pages and the controls of the page selected. */
   @Override
   protected void buildContent(StackPanel parent, DeviceHost device) {
      final DeviceModel model = ((RemoteControlHost) device).getDevice();
      final LayoutBox pages = LayoutBox.column();
      pages.setSpacing(4L);
      pages.add(RemoteControlPagesPanel.create((RemoteControlHost) device));
      controls.setSpacing(4L);
      pages.add(controls);
      bind(pages.visibleProperty(), model.getDisplayState().getRemoteControlsVisibility());
      final Listenable selected = model.getTrackContainer().getSettings().selectedPage().observable();
      selected.addListener(event -> showControls(model.getTrackContainer().getSettings().getSelectedPage()));
      showControls(model.getTrackContainer().getSettings().getSelectedPage());
      parent.add(pages);
      bind(modulation.visibleProperty(), model.getDisplayState().getModulatorsVisibility());
      parent.add(modulation);
   }

   /** Shows a row for each control of the page: the parameter's name, its widget and its value. */
   private void showControls(final RemoteControlPage page) {
      for (final Component row : controls.getChildComponents()) {
         row.setParent(null);
      }
      final List parameters = page != null ? page.getParameters() : Collections.emptyList();
      for (final Object mapped : parameters) {
         final DecimalParameter parameter = (DecimalParameter) mapped;
         final LayoutBox row = LayoutBox.row();
         row.setSpacing(4L);
         row.add(TextLabel.create(parameter.getName()));
         row.add(widgets.createWidget(new ParameterWidgetValue(parameter)));
         row.add(TextLabel.create(parameter.getDisplayedValue()));
         controls.add(row);
      }
      invalidateLayout();
   }

   /** The device's modulators are shown in its modulation section. */
   @Override
   protected void attachModulators(final ModulatorSlot slot) {
      final ChainDevice device = (ChainDevice) getTrackContainer();
      final Object project = device.getProject();
      modulation.add(DeviceModulationSection.create(new DeviceModulationContext(device), false,
          project instanceof ProjectDocument ? (ProjectDocument) project : null));
      invalidateLayout();
   }

   @Override
   protected void detachModulators(final ModulatorSlot slot) {
      for (final Component section : modulation.getChildComponents()) {
         section.setParent(null);
      }
      invalidateLayout();
   }
}
