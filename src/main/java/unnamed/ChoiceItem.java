package unnamed;

import com.drarovan.flt.widget.core.timeline.IndexChoiceWidget;

/**
 * Choice item widget, as its callers build and set it up.
 */
public class ChoiceItem extends Component {
    private IndexChoiceWidget indexChoiceWidget;
    private Object object;

    public ChoiceItem(IndexChoiceWidget indexChoiceWidget, Object object) {
        this.indexChoiceWidget = indexChoiceWidget;
        this.object = object;
    }

    public static ChoiceItem create(IndexChoiceWidget indexChoiceWidget, Object object) {
        return new ChoiceItem(indexChoiceWidget, object);
    }
}
