/*
 * Item type whose only behaviour is passing its ParamSet parent to ItemBase.
 */
package unnamed;

import com.drarovan.ramona.core.ItemBase;

public class ModifierItem extends ItemBase
{
    public ModifierItem(ParamSet parent)
    {
        super(parent);
    }
}
