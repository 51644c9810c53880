/*
 * Clip item with a settable minimum and maximum, start and end points, and apply, clear and
 * refresh actions.
 */
package unnamed;

import com.drarovan.ramona.core.RangePoint;

public interface RangeControl extends ClipItem
{
   void setRange( final double minValue, final double maxValue );
   double getMinValue();
   RangePoint getStartPoint();
   double getMaxValue();
   RangePoint getEndPoint();
   void apply();
   void clear();
   void refresh();
}
