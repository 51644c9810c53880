package unnamed;

/**
 * The type of the section label of an arranger track header.
 */
public interface SectionLabelApi {
}
