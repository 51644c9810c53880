package unnamed;

/**
 * Extends the selection of the choice to the previous item.
 */
class ExtendPreviousAction extends ChoiceStepAction {
    ExtendPreviousAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.PREVIOUS, Mode.EXTEND);
    }
}
