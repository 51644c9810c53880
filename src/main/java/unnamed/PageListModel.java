package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote control pages of a device with the selected one, followed by the document's
 * selection; listeners hear when the pages or the selection change.
 */
public class PageListModel {
  /** What listeners register with. */
  public final class Observable {
    public void addListener(BooleanValue2 listener) {
      listeners.add(listener);
    }

    public void removeListener(BooleanValue2 listener) {
      listeners.remove(listener);
    }
  }

  private final com.drarovan.ramona.core.Flags selection;
  private final List<BooleanValue2> listeners = new ArrayList<>();
  private final Observable observable = new Observable();
  private Component view;
  private PageListHost host;
  private RemoteControlsPage selectedPage;

  public PageListModel(com.drarovan.ramona.core.Flags selection) {
    this.selection = selection;
  }

  /** Binds the list to the component that shows it and the host it belongs to. */
  public void attach(Component view, PageListHost host) {
    this.view = view;
    this.host = host;
  }

  public Component getView() {
    return view;
  }

  public Observable getObservable() {
    return observable;
  }

  /** The item selected in the document, which new pages are made for. */
  public ClipItem getSelection() {
    final Object selected = selection instanceof SelectionModel ? ((SelectionModel) selection).getSelection() : null;
    return selected instanceof ClipItem ? (ClipItem) selected : null;
  }

  public RemoteControlsPage getSelectedPage() {
    return selectedPage;
  }

  public void select(RemoteControlsPage page) {
    if (page != selectedPage) {
      selectedPage = page;
      for (BooleanValue2 listener : new ArrayList<>(listeners)) listener.changedItems(null, 0, 0);
    }
  }
}
