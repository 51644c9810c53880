package unnamed;

/**
 * The window of an instrument device: a plug-in window whose device is an instrument.
 */
public class InstrumentDeviceWindow extends PluginWindowNode {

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
}
