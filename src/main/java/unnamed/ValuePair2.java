package unnamed;

class ValuePair2 {
    final Object first;
    final Object second;

    public ValuePair2(Object m, Object n) {
        this.first = m;
        this.second = n;
    }

    /**
     * The one-argument form leaves first null and stores the value as second.
     */
    public ValuePair2(Object m) {
        this.first = null;
        this.second = m;
    }
}
