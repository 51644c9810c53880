package unnamed;

/**
 * A list that fills in later (as a folder is read): the callback runs once it is ready, at once
 * when it already is.
 */
public interface RunnableConsumer {
    void whenReady(Runnable callback);
}
