package unnamed;

/**
 * Maps a decimal value of a source parameter to the value of the target parameter it converts to.
 */
public interface DecimalMapper
{
    double apply(double value, DecimalParameter source, DecimalParameter target);
}
