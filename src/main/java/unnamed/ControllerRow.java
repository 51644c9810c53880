package unnamed;

/**
 * Makes the row that shows a parameter controller in a detail editor.
 */
public final class ControllerRow {
    private ControllerRow() {
    }

    public static LabelInfo create(final ParameterController controller, final Object rowContext) {
        return LabelInfo.of(controller.getTitle());
    }
}
