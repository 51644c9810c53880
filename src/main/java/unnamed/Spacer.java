package unnamed;

/**
 * Spacer widget, as its callers build and set it up.
 */
public class Spacer extends Component {
    private boolean fillWidth;
    private int value;

    public Spacer() {
    }

    public Spacer(int value) {
        this.value = value;
    }

    public void setFillWidth(boolean flag) {
        this.fillWidth = flag;
    }

    public static Spacer create() {
        return new Spacer();
    }
}
