package unnamed;

/**
 * Gives each thread its own empty stack of scope markers.
 */
class ScopeStackThreadLocal extends ThreadLocal {
    @Override
    protected Object initialValue() {
        return new BooleanStack();
    }
}
