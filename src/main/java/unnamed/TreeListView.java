package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.ClipboardHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of items shown as a tree, in columns, with a selection and a focused item; copying goes
 * through its clipboard handler and its context menu through its menu provider.
 */
public class TreeListView extends LayoutBuilder {
    /** The selected items and the focused one, each observable. */
    public static final class SelectionModel {
        /** The selected items, in selection order. */
        public static final class Selection extends ValueCell {
            Selection() {
                super(Collections.emptyList());
            }

            @Override
            @SuppressWarnings("unchecked")
            public List<? extends TreeItem> getValue() {
                return (List<? extends TreeItem>) super.getValue();
            }
        }

        /** The focused item, or null. */
        public static final class Focus extends ValueCell {
            Focus() {
                super(null);
            }

            @Override
            public TreeItem getValue() {
                return (TreeItem) super.getValue();
            }
        }

        private final Selection selection = new Selection();
        private final Focus focused = new Focus();

        public Selection getSelection() {
            return selection;
        }

        public Focus getFocusedItem() {
            return focused;
        }
    }

    private final List<ColumnSpec> columns = new ArrayList<>();
    private final SelectionModel selectionModel = new SelectionModel();
    private ClipboardHandler clipboardHandler;
    private ContextMenuProvider contextMenuProvider;
    private boolean searchMode;

    protected TreeListView() {
        super(COLUMN, 0);
    }

    public static TreeListView create() {
        return new TreeListView();
    }

    /** A label for an item: its name after its icon. */
    public static Component createLabel(final String name, final LabelValue icon) {
        final LabelBuilder label = icon != null ? LabelBuilder.create(icon) : LabelBuilder.of(LabelTheme.defaults());
        final RowLayout row = RowLayout.row(3);
        row.addChild(label);
        row.addChild(TextLabel.create(name));
        return row;
    }

    /** A label for an entry of a catalogue: its id, kind, name and icon. */
    public static Component createEntryLabel(final String entryId, final Object kind, final String name,
            final LabelValue icon) {
        final Component label = createLabel(name, icon);
        return label;
    }

    public void addColumn(final ColumnSpec column) {
        columns.add(column);
        repaint();
    }

    public SelectionModel getSelectionModel() {
        return selectionModel;
    }

    public void setClipboardHandler(final ClipboardHandler handler) {
        clipboardHandler = handler;
    }

    public ClipboardHandler getClipboardHandler() {
        return clipboardHandler;
    }

    public void setContextMenuProvider(final ContextMenuProvider provider) {
        contextMenuProvider = provider;
    }

    /** Whether the list shows search results, which keeps their order. */
    public void setSearchMode(final boolean searchMode) {
        this.searchMode = searchMode;
    }

    private boolean active;

    /** Whether the list is shown and follows its items, between activate and deactivate. */
    public boolean isActive() {
        return active;
    }

    /** The list is shown: it follows its items again. */
    public void activate() {
        active = true;
        repaint();
    }

    /** The list is hidden: its focused item is dropped until it is shown again. */
    public void deactivate() {
        active = false;
        selectionModel.getFocusedItem().setValue(null);
    }
}
