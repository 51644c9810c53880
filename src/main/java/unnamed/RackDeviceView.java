/*
 * Empty marker interface extending CoreElement without adding any members.
 */
package unnamed;

import com.drarovan.ramona.core.CoreElement;

public interface RackDeviceView extends CoreElement
{
    
}
