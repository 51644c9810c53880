/*
 * Builds an icon button whose icon shows the add-component image; create runs layout building,
 * then configure, and asserts that the result is initialized.
 */
package unnamed;

/**
 * Button that shows the add-component icon.
 */
public class AddComponentButton extends IconButton {

    public static AddComponentButton create() {
        AddComponentButton addComponentButton = new AddComponentButton();
        addComponentButton.buildLayout();
        addComponentButton.configure();
        assert Assertions3.holds(addComponentButton.isInitialized());
        return addComponentButton;
    }

    /**
     * @see AddComponentButton#create()
     */
    protected AddComponentButton() {
    }

    protected final void buildLayout() {
        buildChildren();
        applyLayout();
        // The image path is set only after buildChildren and applyLayout have run.
        icon.setImagePath("component/add.svg");
    }
}
