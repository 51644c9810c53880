package unnamed;

/**
 * A parameter with a numeric range: its bounds, default, resolution and current value, and how
 * its value is shown.
 */
public interface Parameter4 extends ParameterMapping {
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

   double getStart();

   double getEnd();

   /** The size of the range: end minus start. */
   double getRange();

   /** The step the value snaps to, or 0 for none. */
   double getStep();

   double getStepSize();

   CurveType getCurve();

   NumericUnit getUnit();

   /** The linear position (0 to 1) of a value of the range. */
   double rangeToLinear(double value);

   /** The value of the range at a linear position (0 to 1): the inverse of rangeToLinear. */
   default double linearToRange(double linear) {
      return getStart() + linear * getRange();
   }
}
