package unnamed;

/**
 * Extends the selection of the choice to the first item.
 */
class ExtendFirstAction extends ChoiceStepAction {
    ExtendFirstAction(final ChoiceBinding owner, final MenuContext menuContext) {
        super(owner, menuContext, Step.FIRST, Mode.EXTEND);
    }
}
