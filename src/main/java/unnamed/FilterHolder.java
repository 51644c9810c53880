/*
 * Declares a filter owner exposing two filter items and an apply step.
 */
package unnamed;

public interface FilterHolder extends FilterOwner {
    FilterItem getFilter();

    FilterItem getFilterAlt();

    void apply(Element2 element, Completion completion);
}
