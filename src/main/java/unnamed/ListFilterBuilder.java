package unnamed;

import java.util.function.Function;

/**
 * A text field that filters a list model: each query text is turned into a filter that the model
 * then applies.
 */
public class ListFilterBuilder extends Component {
    private SortedListModel model;
    private Function<String, ? extends LaneFilter> filterFactory;
    private String query = "";

    protected ListFilterBuilder() {
    }

    public static ListFilterBuilder create() {
        return new ListFilterBuilder();
    }

    public void setModel(SortedListModel model) {
        this.model = model;
        apply();
    }

    public void setFilter(Function<String, ? extends LaneFilter> filterFactory) {
        this.filterFactory = filterFactory;
        apply();
    }

    /** The text typed into the field. */
    public void setQuery(String query) {
        this.query = query != null ? query : "";
        apply();
    }

    public String getQuery() {
        return query;
    }

    private void apply() {
        if (model != null && filterFactory != null) {
            model.setFilter(filterFactory.apply(query));
        }
    }
}
