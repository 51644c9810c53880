package unnamed;

/**
 * A dragged data source that wants to know where it was dropped: the drop location hands it the
 * insertion point before the drop is carried out.
 */
public interface InsertionPointReceiver {

    void setInsertionPoint(Element2 insertionPoint);
}
