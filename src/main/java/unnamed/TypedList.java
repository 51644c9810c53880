package unnamed;

/**
 * A list of typed items in the browser.
 */
public class TypedList extends AbstractTypedList implements ListNode {

    public TypedList() {
        init();
        finishSetup();
    }
}
