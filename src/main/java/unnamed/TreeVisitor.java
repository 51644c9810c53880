package unnamed;


/**
 * Visits a tree: it is told when a walk begins, gives the visitor for each node (null to skip
 * the node), and is told when it enters and leaves a node and when it meets a leaf; the results
 * say whether the walk goes on. It also hears the walk start, finish, be cancelled and reset.
 */
public interface TreeVisitor {

    void begin(TreeRoot root);

    TreeVisitor visitorFor(TreeNode node);

    VisitResult enter();

    VisitResult leave();

    VisitResult visitLeaf();

    void onStart();

    void onFinish();

    void onCancel();

    void onReset();
}
