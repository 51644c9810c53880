/*
 * Invalidates its owner just before a property with id 1249 or 314 changes; all other property ids
 * are ignored.
 */
package unnamed;

import com.drarovan.ramona.core.PropertyOwner;

class OwnerPropertyWatcher extends com.drarovan.ramona.core.PropertyObserver
{
    OwnerPropertyWatcher(PropertyOwner owner)
    {
        super();
        this.owner=owner;
    }

    @Override
    protected void aboutToChangeProperty(ModelProperty property, com.drarovan.ramona.core.Group group)
    {
        switch (property.getId()) {
            case 1249:
            case 314:
                owner.invalidate();
                break;
        }
    }

    final PropertyOwner owner;
}
