package unnamed;

/**
 * Extends the selection of the choice to the next item.
 */
class ExtendNextAction extends ChoiceStepAction {
    ExtendNextAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.NEXT, Mode.EXTEND);
    }
}
