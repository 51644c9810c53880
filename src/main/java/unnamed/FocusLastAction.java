package unnamed;

/**
 * Moves the focus of the choice to the last item, leaving the selection as it is.
 */
class FocusLastAction extends ChoiceStepAction {
    FocusLastAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.LAST, Mode.FOCUS);
    }
}
