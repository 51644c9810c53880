/*
 * Forwards source change events to the owning binding's onValueChanged, passing the event pair's
 * second value first and its first value second.
 */
package unnamed;

class ParameterEventListener implements EventHandler {
    final AbstractParameterBinding owner;

    ParameterEventListener(AbstractParameterBinding abstractParameterBinding) {
        this.owner = abstractParameterBinding;
    }

    public void handleChange(ValuePair3 valuePair3) {
        this.owner.onValueChanged(valuePair3.getSecond(), valuePair3.getFirst());
    }

    @Override
    public void eventOccurred(Object obj) {
        handleChange((ValuePair3) obj);
    }
}
