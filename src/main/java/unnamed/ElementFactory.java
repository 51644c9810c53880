package unnamed;

/**
 * Marks a type descriptor that makes model elements, such as the one a time span element is configured by.
 */
public interface ElementFactory
{
    /**
     * A new, empty element whose values are given in the time unit. The element is the modulated
     * value, the one concrete time span element; the position mode is applied where its points
     * are placed (the locator the span tracker writes through), so the element takes only the unit.
     */
    default TimeSpanElement createElement(final PositionMode mode, final TimeUnitFormat timeUnit)
    {
        return ModulatedValue.create(timeUnit);
    }
}
