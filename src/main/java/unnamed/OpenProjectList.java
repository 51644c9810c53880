package unnamed;

import java.util.List;

/**
 * The projects that are open, each by its view, in the order the user sees them.
 */
public class OpenProjectList extends ObservableList {

    @Override
    @SuppressWarnings("unchecked")
    public List<AbstractDocumentView> getValue() {
        return (List<AbstractDocumentView>) super.getValue();
    }
}
