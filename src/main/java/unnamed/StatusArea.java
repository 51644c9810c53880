package unnamed;

/**
 * Status area widget, as its callers build and set it up.
 */
public class StatusArea extends Component {

    public StatusArea() {
    }

    public static StatusArea create() {
        return new StatusArea();
    }
}
