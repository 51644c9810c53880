package unnamed;

public class PortFactory extends WidgetFactory {
   @Override
   public int getTypeId() {
      return 2001;
   }

   /**
    * The track is set after the type test, only for a TrackModel owner.
    */
   public Component createPort(PortSpec port, WidgetListener widgetListener) {
      ParameterOwner owner = port.getOwner();
      TrackWidget widget = TrackWidget.create();
      if(owner instanceof TrackModel) {
         TrackModel parent = (TrackModel)owner;
         widget.setTrack(parent);
         // The port value is bound only for a TrackModel owner.
         this.bindValue(widget, widget.getPortSlot(), port, parent.getPortValue());
      }

      return widget;
   }

   @Override
   public String getName() {
      return "Port";
   }

   @Override
   public Component createWidget(Value value, WidgetListener widgetController) {
      return this.createPort((PortSpec)value, widgetController);
   }

   /** A device's input port of the name. */
   public static InputPort createInputPort(String name) {
      return InputPort.create(name);
   }

   /** A device's output port of the name. */
   public static OutputPort createOutputPort(String name) {
      return OutputPort.create(name);
   }

   /** A module's main input port, named "In". */
   public static InputPort createInput() {
      return createInputPort("In");
   }

   /** A module's main output port, named "Out". */
   public static OutputPort createOutput() {
      return createOutputPort("Out");
   }

   /** A port of the kind named: the MIDI input of a plug-in for "MIDI_IN", else an input port. */
   public static InputPort create(String kind) {
      return "MIDI_IN".equals(kind) ? PluginMidiInputPort.create(kind) : createInputPort(kind);
   }
}
