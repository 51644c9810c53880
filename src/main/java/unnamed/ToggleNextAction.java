package unnamed;

/**
 * Steps to the next item of the choice and toggles whether it is selected.
 */
class ToggleNextAction extends ChoiceStepAction {
    ToggleNextAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.NEXT, Mode.TOGGLE);
    }
}
