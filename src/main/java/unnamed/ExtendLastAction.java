package unnamed;

/**
 * Extends the selection of the choice to the last item.
 */
class ExtendLastAction extends ChoiceStepAction {
    ExtendLastAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.LAST, Mode.EXTEND);
    }
}
