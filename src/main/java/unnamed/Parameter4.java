package unnamed;

/**
 * A parameter with a numeric range: its bounds, default, resolution and current value, and how
 * its value is shown.
 */
public interface Parameter4 {
   double getValue();

   double getDefaultValue();

   double getMin();

   double getMax();

   double getMinValue();

   double getMaxValue();

   double getMinimum();

   double getMaximum();

   /**
    * The smallest step the value moves by.
    */
   double getResolution();

   /**
    * Which end of the range the value is read from, a ValueMode constant.
    */
   Object getMode();

   /**
    * Where the value sits when shown, an alignment constant.
    */
   Object getAlignment();
}
