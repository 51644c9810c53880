package unnamed;

import java.util.EnumSet;
import java.util.List;

/**
 * A parameter that picks the source of a routing: the tree of inputs it picks from, the kinds of
 * input it allows, and the entries its choices are narrowed to (empty for no narrowing).
 */
public interface SourceSelectorParameter extends ParameterOwner {

    InputTree getSelectorType();

    EnumSet getSelectedTypes();

    List getFilter();
}
