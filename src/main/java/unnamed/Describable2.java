package unnamed;

/**
 * marker interface
 */
public interface Describable2 extends DescribableElement
{
}
