package unnamed;


/**
 * State of a single clip automation widget.
 */
public class SingleClipAutomationWidget extends PaddedBox {

    public SingleClipAutomationWidget() {
    }
}
