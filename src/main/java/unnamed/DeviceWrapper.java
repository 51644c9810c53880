/*
 * ContentHolder subclass that only passes its content reference to the base.
 */
package unnamed;

import com.drarovan.ramona.core.ContentHolder;

public class DeviceWrapper extends ContentHolder
{
   public DeviceWrapper(final ContentRef ref)
   {
      super(ref);
   }
}
