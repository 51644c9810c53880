package unnamed;

/**
 * What an inspector section shows: the name of its object and the mapping and smoothing toggles.
 */
public interface SectionContext {
    Listenable getNameProperty();

    ToggleModel getMapping();

    ToggleModel getSmoothing();
}
