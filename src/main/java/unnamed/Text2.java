package unnamed;

/**
 * Text2 widget, as its callers build and set it up.
 */
public class Text2 extends Component {
    private String text;

    public Text2(String text) {
        this.text = text;
    }

    public static Text2 create(String text) {
        return new Text2(text);
    }
}
