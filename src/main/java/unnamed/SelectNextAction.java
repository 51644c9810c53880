package unnamed;

/**
 * Selects only the next item of the choice.
 */
class SelectNextAction extends ChoiceStepAction {
    SelectNextAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.NEXT, Mode.SELECT);
    }
}
