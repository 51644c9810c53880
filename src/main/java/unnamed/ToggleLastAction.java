package unnamed;

/**
 * Steps to the last item of the choice and toggles whether it is selected.
 */
class ToggleLastAction extends ChoiceStepAction {
    ToggleLastAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.LAST, Mode.TOGGLE);
    }
}
