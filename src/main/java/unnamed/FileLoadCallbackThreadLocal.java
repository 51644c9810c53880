package unnamed;

/**
 * Gives each thread its own holder of the file load context, empty until the thread sets one.
 */
class FileLoadCallbackThreadLocal extends ThreadLocal {
    @Override
    protected Object initialValue() {
        return new MutableValue();
    }
}
