/*
 * Parameter whose value is a choice among the CrossfadeMode constants. Instances are built through
 * create, which runs the setup steps in a fixed order and checks the result.
 */
package unnamed;

import java.util.List;

public class CrossfadeModeSetting extends ObservableParameter
{

    public static CrossfadeModeSetting create()
    {
        // The constructor is protected, so callers must come here to get the initialize and
        // finishSetup steps, in that order.
        CrossfadeModeSetting p = new CrossfadeModeSetting();
        p.initialize();
        p.finishSetup();
        assert Asserts.check(p.isConsistent());
        return p;
    }

    @Override
    protected AtomPrototype createValue()
    {
        // The atom's choices come from CrossfadeMode.values(), and index 1 is the default
        // selection.
        AtomPrototype p = AtomPrototype.create("Crossfade Mode", EnumValues.valuesFrom(CrossfadeMode.values(), 1));
        p.setDefaultIndex(1);
        return p;
    }

    protected CrossfadeModeSetting()
    {
    }

    protected final void initialize()
    {
        super.initializeBase();
        onReady();
    }

    @Override
    public void populateItems(List items)
    {
        super.populateItems(items);
        // Adds a locator for the current value after the items the superclass supplies.
        items.add(Locator.of(getValue()));
    }
}
