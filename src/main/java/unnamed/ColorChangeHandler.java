package unnamed;

/**
 * Handles the colour chosen in a title editor's colour selector.
 */
class ColorChangeHandler {
    final TitleEditor titleEditor;

    ColorChangeHandler(TitleEditor titleEditor) {
        this.titleEditor = titleEditor;
    }
}
