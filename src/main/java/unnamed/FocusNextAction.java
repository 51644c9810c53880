package unnamed;

/**
 * Moves the focus of the choice to the next item, leaving the selection as it is.
 */
class FocusNextAction extends ChoiceStepAction {
    FocusNextAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.NEXT, Mode.FOCUS);
    }
}
