package unnamed;

/**
 * Selects only the first item of the choice.
 */
class SelectFirstAction extends ChoiceStepAction {
    SelectFirstAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.FIRST, Mode.SELECT);
    }
}
