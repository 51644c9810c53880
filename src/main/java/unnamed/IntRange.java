package unnamed;

/**
 * Integer bounds of a range.
 */
public interface IntRange extends com.drarovan.ramona.core.ModelObject {

    int getMinimum();

    int getMaximum();
}
