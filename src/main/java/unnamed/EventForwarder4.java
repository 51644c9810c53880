/*
 * Adapts the generic event listener to a change handler: each event is cast to ValuePair3 and
 * triggers only onChanged, its contents unused.
 */
package unnamed;

class EventForwarder4 implements EventListener {

    EventForwarder4(ChangeHandler changeHandler) {
        changeHandler_ = changeHandler;
    }

    public void onEvent(ValuePair3 pair) {
        changeHandler_.onChanged();
    }

    @Override
    public void eventOccurred(Object event) {
        onEvent((ValuePair3) event);
    }

    final ChangeHandler changeHandler_;

}
