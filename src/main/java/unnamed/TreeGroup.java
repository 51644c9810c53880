/*
 * A tree node with an ordered, lazily created list of child items, where clip editors are leaves
 * and nested groups are branches. Leaf queries walk that tree recursively in child order. The
 * start and end times reduce over every leaf found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TreeGroup extends TreeNode {
    /**
     * Null until addChild or setChildren supplies a list; every reader treats null as no children.
     */
    private List children;

    public static TreeGroup create(double width, double height) {
        TreeGroup group = new TreeGroup();
        group.init(width, height);
        group.validate();
        assert Asserts.isValid(group.getRect());
        return group;
    }

    protected TreeGroup() {
    }

    protected final void init(double width, double height) {
        super.setBounds(width, height);
        this.setupChildren();
    }

    public TypedTreeGroup getTyped() {
        // Uses super.getNode(), so the getNode override below, which calls this method, does not
        // recurse.
        return (TypedTreeGroup) super.getNode();
    }

    @Override
    public TypedTreeGroup getTypedNode() {
        return this.getTyped();
    }

    public List getChildren() {
        // Never null: a read-only view of the live list, so later addChild calls show through it.
        return this.children != null ? Collections.unmodifiableList(this.children) : Collections.EMPTY_LIST;
    }

    public void setChildren(List children) {
        // Stores the given list itself without copying, so addChild later appends to the caller's
        // list.
        this.children = children;
    }

    public ClipEditorBase getSingleChild() {
        // A child is returned only when there is exactly one and it is a ClipEditorBase; zero,
        // several or a single nested group give null, and so does getPaintTarget.
        if (this.children != null && this.children.size() == 1) {
            TreeItem child = (TreeItem) this.children.get(0);
            return child instanceof ClipEditorBase ? (ClipEditorBase) child : null;
        } else {
            return null;
        }
    }

    public boolean isFlagged() {
        AtomObserver observer = this.getObserver();
        // True only when an observer is present and its kind equals 5729.
        return observer != null && observer.getKind() == 5729;
    }

    public int getChildCount() {
        return this.children != null ? this.children.size() : 0;
    }

    public List getLeafNodes() {
        ArrayList leaves = new ArrayList(this.getChildCount());
        this.collectLeaves(leaves);
        return leaves;
    }

    public void addChild(TreeItem child) {
        assert Asserts.isTrue(child != null);
        if (this.children == null) {
            // Allocated on the first add; duplicates are kept, and the null check runs only with
            // assertions enabled.
            this.children = new ArrayList(5);
        }

        this.children.add(child);
    }

    public void collectLeaves(Collection leaves) {
        Iterator iterator = this.getChildren().iterator();

        while (iterator.hasNext()) {
            TreeItem child = (TreeItem) iterator.next();
            // Each child that is not a ClipEditorBase is cast to TreeGroup and searched
            // depth-first, so [clipA, group[clipB, clipC]] yields clipA, clipB, clipC; other child
            // types throw ClassCastException.
            if (child instanceof ClipEditorBase) {
                leaves.add((ClipEditorBase) child);
            } else {
                ((TreeGroup) child).collectLeaves(leaves);
            }
        }

    }

    @Override
    public PaintTarget getPaintTarget() {
        return this.getSingleChild();
    }

    @Override
    public TypedTreeNode getNode() {
        return this.getTyped();
    }

    /** The lane the group lies in, or null while it is in none. */
    public Lane getLane() {
        return findAncestor(Lane.class);
    }

    /** Where the group's first clip starts; 0 for a group without clips. */
    public double getStartTime() {
        double start = Double.MAX_VALUE;
        for (Object leaf : getLeafNodes()) {
            start = Math.min(start, ((ClipEditorBase) leaf).getStartTime());
        }
        // Double.MAX_VALUE marks that no leaf was seen; leaves starting at 4.0 and 2.5 give 2.5.
        return start == Double.MAX_VALUE ? 0.0 : start;
    }

    /** Where the group's last clip ends; 0 for a group without clips. */
    public double getEndTime() {
        // Starting from 0 means ends at 3.0 and 7.5 give 7.5, and clips that all end before 0
        // still report 0.
        double end = 0.0;
        for (Object leaf : getLeafNodes()) {
            end = Math.max(end, ((ClipEditorBase) leaf).getEndTime());
        }
        return end;
    }
}
