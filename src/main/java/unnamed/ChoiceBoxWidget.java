package unnamed;

/**
 * Choice box widget, as its callers use it.
 */
public class ChoiceBoxWidget {
    private String text;
    private int value;

    public ChoiceBoxWidget(String text, int value) {
        this.text = text;
        this.value = value;
    }

}
