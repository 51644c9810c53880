package unnamed;


import com.drarovan.ramona.core.Choice;
/**
 * Follows the value source of a choice index property: keeps the property's cached index current
 * and tells its listeners when the index changes.
 */
class IndexListener implements EventHandler {
    final ChoiceIndexProperty owner;

    IndexListener(final ChoiceIndexProperty owner) {
        this.owner = owner;
    }

    public void valueChanged(final ValuePair3 change) {
        final int oldIndex = owner.cachedIndex;
        owner.cachedIndex = owner.indexer.indexOfItem((Choice) change.getNewValue());
        if (owner.cachedIndex != oldIndex) {
            owner.fireValueChanged(owner, Integer.valueOf(owner.cachedIndex), Integer.valueOf(oldIndex));
        }
    }

    @Override
    public void eventOccurred(final Object event) {
        valueChanged((ValuePair3) event);
    }
}
