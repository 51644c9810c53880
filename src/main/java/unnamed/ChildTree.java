/*
 * Creates a named tree that always holds eight children and uses its name as its text form.
 */
package unnamed;

public class ChildTree extends AbstractTree {

    public static ChildTree create(String str) {
        ChildTree childTree = new ChildTree();
        childTree.init(str);
        // finish runs only after init has added all children, and the state check follows both.
        childTree.finish();
        assert Asserts.checkState(childTree.getState());
        return childTree;
    }

    protected ChildTree() {
    }

    protected final void init(String str) {
        setName(str);
        for (int i = 0; i < 8; i++) {
            addChild(ItemFactory.create(i));
        }
    }

    @Override
    public String toString() {
        return getName();
    }
}
