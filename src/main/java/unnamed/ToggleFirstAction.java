package unnamed;

/**
 * Steps to the first item of the choice and toggles whether it is selected.
 */
class ToggleFirstAction extends ChoiceStepAction {
    ToggleFirstAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.FIRST, Mode.TOGGLE);
    }
}
