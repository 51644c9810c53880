package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A folder with child folders and entries, found by name or position.
 */
public class FolderView extends FolderCopy {

    private final List<FolderCopy> children = new ArrayList<>();

    public FolderView() {
    }

    public List getItems() {
        return Collections.unmodifiableList(children);
    }

    public FolderCopy getNode(final int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    /**
     * The child of that name, or null.
     */
    public FolderCopy findChild(final String name) {
        for (final FolderCopy child : children) {
            if (name.equals(child.getName()))
                return child;
        }
        return null;
    }

    public FolderCopy getFolder(final String name) {
        return findChild(name);
    }

    public FolderCopy getChild(final String name) {
        return findChild(name);
    }

    /**
     * Adds the child at the end and makes this folder its parent.
     */
    public FolderCopy addChild(final FolderCopy child) {
        child.setParentView(this);
        children.add(child);
        markDirty();
        return child;
    }

    /** Adds the entry at the end (see addChild). */
    public FolderCopy addItem(final FolderCopy item) {
        return addChild(item);
    }

    /** Takes the entry out of this folder; it then has no parent. */
    public void removeItem(final FolderCopy item) {
        if (children.remove(item)) {
            item.setParentView(null);
            markDirty();
        }
    }

    /**
     * Removes every child.
     */
    public void clearEntries() {
        for (final FolderCopy child : children)
            child.setParentView(null);
        children.clear();
        markDirty();
    }

    private PresetData data;

    /** The preset data the folder stands for, or null. */
    public PresetData getData() {
        return data;
    }

    public void setData(final PresetData data) {
        this.data = data;
        markDirty();
    }

    // The view seen at each level of its type chain (D1); subclasses narrow these. A type facet
    // is the view's type, an instance facet the view itself.

    public Object asResultBase() {
        return getType();
    }

    public Object asContextInfo() {
        return getType();
    }

    public Object asPageHandle() {
        return getType();
    }

    public Object asContextKind() {
        return getType();
    }

    public Object asFolderView() {
        return this;
    }

    public Object asFolderCopy() {
        return this;
    }

    public Object asContextSpec() {
        return this;
    }

    public Object asValidator() {
        return this;
    }

    /** The node this view sits under: its parent group. */
    public Object getParentNode() {
        return getParent();
    }
}
