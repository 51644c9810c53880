/*
 * Tree model that FileBrowserWidget installs as its list input whenever the shown item changes, so
 * the list shows that item's subtree. Children come from the controller, and leaves get an empty
 * list. Labels and icon names are chosen by the item's runtime type, and the two provider fields
 * route column lookups back to labelOf and iconNameOf.
 */
package unnamed;

import com.drarovan.flt.prefs.DocumentEntry;

import java.io.File;

import com.drarovan.flt.document.core.iface.LabeledItem;
/**
 * Tree model of the file browser, rooted at a given item.
 */
public class FileBrowserItemModel extends TreeModelBase {

    private FileBrowserController controller;

    private final LabelProvider labelProvider = new ItemLabelProvider(this);
    private final IconNameResolver iconProvider = new ItemIconProvider(this);

    public FileBrowserItemModel(Object item, FileBrowserController controller) {
        super(item);
        this.controller = controller;
    }

    @Override
    public boolean canCollapse(Object item) {
        // Only the root refuses to collapse, so the shown item's children stay listed.
        return !item.equals(getRoot());
    }

    @Override
    public MessageList getChildren(Object item) {
        // Leaves get an empty list without the controller being asked for children.
        if (controller.isLeaf(item)) {
            return MessageLists.empty();
        }
        return controller.getChildren(item);
    }

    public LabelValue labelOf(Object value) {
        if (value instanceof DiskVolume) {
            return new StringLabel(((DiskVolume) value).getName());
        } else if (value instanceof DocumentEntry) {
            return ((DocumentEntry) value).getName();
        } else if (value instanceof LabeledItem) {
            return ((LabeledItem) value).getName();
        } else {
            // Any item that is not a volume, document entry or labeled item is cast to File, so
            // other types fail here with a ClassCastException.
            return new StringLabel(((File)value).getName());
        }
    }

    public String iconNameOf(Object data) {
        if (data instanceof DiskVolume) {
            return "browser/hard_disk.svg";
        } else if (data instanceof DocumentEntry) {
            return "browser/document.svg";
        } else if (data instanceof File) {
           return (String) FileIconResolver.getInstance().getIconName((File) data).getValue();
        } else {
            // Items of other types have no icon name; ItemIconProvider still wraps this null in a
            // StringLabel.
            return null;
        }
    }

    @Override
    public ListValue getChildrenValue(Object data) {
        return getChildren(data);
    }
}
