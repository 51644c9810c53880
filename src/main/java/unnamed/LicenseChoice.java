/*
 * Keeps the choice holder and the objects that create or the constructor receives, plus a label
 * provider set afterwards; create only calls the constructor.
 */
package unnamed;

/**
 * License choice widget, as its callers build and set it up.
 */
public class LicenseChoice extends Component {
    private LabelProvider labelProvider;
    private ChoiceHolder choiceHolder;
    private Object[] objects;

    public LicenseChoice(ChoiceHolder choiceHolder, Object[] objects) {
        this.choiceHolder = choiceHolder;
        this.objects = objects;
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    public static LicenseChoice create(ChoiceHolder choiceHolder, Object[] objects) {
        return new LicenseChoice(choiceHolder, objects);
    }
}
