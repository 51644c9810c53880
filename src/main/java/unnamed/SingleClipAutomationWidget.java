package unnamed;


/**
 * State of a single clip automation widget.
 */
public class SingleClipAutomationWidget extends EditorWidgetBase {

    public SingleClipAutomationWidget() {
    }
}
