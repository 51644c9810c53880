package unnamed;

/**
 * A named, describable host whose values map forward and backward through a tempo map.
 */
public interface ParameterHost extends Named, Describable {
   com.drarovan.flt.document.core.iface.AutomationMarker getDocument();

   boolean isBypassed();

   WarpMode getParameters();

   boolean isReadOnly();

   double mapForward(double value, TempoMap tempoMap, double reference);

   double mapBackward(double value, TempoMap tempoMap, double reference);
}
