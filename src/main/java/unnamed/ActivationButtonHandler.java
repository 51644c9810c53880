package unnamed;

/**
 * Handles clicks on a toolbar's activation button: after the button's action has shown the
 * license information, the toolbar is repainted so its label follows the license state.
 */
public class ActivationButtonHandler implements ClickHandler {

    private final Component toolbar;

    public ActivationButtonHandler(final Component toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(final Component button) {
        toolbar.repaint();
    }
}
