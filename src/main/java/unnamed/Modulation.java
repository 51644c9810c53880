package unnamed;

/**
 * The modulation applied to a value: its current amount.
 */
public interface Modulation
{
    double getValue();
}
