package unnamed;

/**
 * Moves the focus of the choice to the previous item, leaving the selection as it is.
 */
class FocusPreviousAction extends ChoiceStepAction {
    FocusPreviousAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.PREVIOUS, Mode.FOCUS);
    }
}
