/*
 * Named items that build a descriptor under a parent Group and check compatibility.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

public interface Describable extends Named2 {

    public String createDescriptor(Group parent);
    public boolean isCompatibleWith(Describable other);

}
