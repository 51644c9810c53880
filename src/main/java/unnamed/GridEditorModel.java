package unnamed;

public class GridEditorModel {
}
