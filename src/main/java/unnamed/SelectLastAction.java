package unnamed;

/**
 * Selects only the last item of the choice.
 */
class SelectLastAction extends ChoiceStepAction {
    SelectLastAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.LAST, Mode.SELECT);
    }
}
