package unnamed;

/**
 * Something that holds a selection, and the model it is kept in.
 */
public interface SelectionHost {

  Selection getSelection();

  SelectionModel getSelectionModel();
}
