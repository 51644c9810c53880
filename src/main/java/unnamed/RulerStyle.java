package unnamed;

/**
 * The look of a ruler: its colours, fonts and tick spacing.
 */
public interface RulerStyle
{
}
