package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

import java.util.List;

/**
 * The model behind an object's context menu and its selection actions: the object's items and
 * selection, the tracks it concerns, and the edits it offers.
 */
public interface MenuModel extends ClipItem, com.drarovan.ramona.core.Context2 {

    ProjectDocument getProjectDocument();

    /** The object the menu is for, as a context. */
    Context2 getContext();

    /** The object the menu's items come from; by default the object the menu is for. */
    default Object getSource() {
        return getContext();
    }

    Context2 asContext();

    Context2 toContext();

    List getItems();

    void addItems(MenuContext context, MenuSelection[] items);

    Context2 getCurrentTrackContext();

    Context2 getSelectedTrackContext();

    Object getSelectionModel();

    Listenable getCursorPosition();

    Listenable getSelectionRangeView();

    Listenable getLoopRangeView();

    boolean hasPendingEdits();

    boolean hasDeviceChain();

    Session findFilter(Context2 track);

    String describeTrack(Context2 track, boolean withDetails);

    // Items and selection

    ValueResolver getFirstItem();

    ValueResolver getLastItem();

    ValueResolver getNextItem(boolean includeCurrent);

    ValueResolver getCurrentItem(boolean includeCurrent);

    ValueResolver getPreviousItem();

    ValueResolver getLoopItem();

    ValueResolver getRangeStart();

    ValueResolver getRangeEnd();

    ValueResolver getFirstSelectedItem();

    ValueResolver getLastSelectedItem();

    void selectContext(Context2 context);

    void addItem(ValueResolver item);

    void prepareItem(ValueResolver item);

    void replaceItem(ValueResolver oldItem, ValueResolver newItem);

    void finishEdit();

    void clearSelection();

    // Edits of the selection

    boolean canPasteItems();

    boolean canDeleteItems();

    boolean canMoveItems();

    void deleteSelectedItems();

    void duplicateSelectedItems();

    void renameSelected();
}
