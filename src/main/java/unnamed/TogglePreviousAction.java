package unnamed;

/**
 * Steps to the previous item of the choice and toggles whether it is selected.
 */
class TogglePreviousAction extends ChoiceStepAction {
    TogglePreviousAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.PREVIOUS, Mode.TOGGLE);
    }
}
