/*
 * A search-session widget kept as one shared INSTANCE, which reports BrowserPanel2 as its content
 * class and sets DEFAULT_MODE when configured.
 */
package unnamed;

import java.util.List;

public class ColumnBasedSearchSessionWidget extends SearchSessionWidget {
    public static final ColumnBasedSearchSessionWidget INSTANCE = new ColumnBasedSearchSessionWidget();

    private ColumnBasedSearchSessionWidget() {
        super("column_based_search_session_widget", 2719);
    }

    /**
     * Lets subclasses choose their own name and id, though getName still reports "library" unless
     * they override it.
     */
    protected ColumnBasedSearchSessionWidget(String name, int id) {
        super(name, id);
    }

    @Override
    public void configure() {
        this.setMode(DEFAULT_MODE);
    }

    @Override
    protected void setItems(List items) {
        super.setItems(items);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getContentClass() {
        return BrowserPanel2.class;
    }

    @Override
    public String getName() {
        return "library";
    }
}
