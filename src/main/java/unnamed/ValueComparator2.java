/*
 * Orders timed events by time, ascending. Double.compare puts NaN after all numbers and -0.0
 * before 0.0.
 */
package unnamed;

import java.util.Comparator;

final class ValueComparator2 implements Comparator
{
   @Override
   public int compare( Object o1, Object o2 )
   {
      return compareValues( (TimedEvent)o1, (TimedEvent)o2 );
   }

   public int compareValues( TimedEvent m1, TimedEvent m2 )
   {
      return Double.compare( m1.getTime(), m2.getTime() );
   }
}
