package unnamed;

/**
 * Moves the focus of the choice to the first item, leaving the selection as it is.
 */
class FocusFirstAction extends ChoiceStepAction {
    FocusFirstAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.FIRST, Mode.FOCUS);
    }
}
