package unnamed;

/**
 * Grid editor model, as its callers use it.
 */
public class GridEditorModel {


    public void drumPadsVisible() {
    }

    public void horizontalScroll() {
    }

    public void locked() {
    }

    public void verticalScroll() {
    }

    public void viewState() {
    }

    public void zoom() {
    }
}
