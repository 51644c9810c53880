package unnamed;

/**
 * A widget shown as the content of a page, such as a sync toggle.
 */
public abstract class ContentWidget extends Component {
    protected ContentWidget() {
    }
}
