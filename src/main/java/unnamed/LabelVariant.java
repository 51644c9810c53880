package unnamed;

/**
 * A type seen as the variant of the labels of its instances.
 */
public interface LabelVariant
{
}
