package com.drarovan.ramona.core;

/**
 * Checks of a context before it is saved or published.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * A description of what is wrong with the context, or the empty text when nothing is: a
     * disposed group cannot be saved.
     */
    public static String validate(final Context2 context) {
        if (context instanceof Group && ((Group) context).isDisposed()) {
            return "The document has been disposed";
        }
        return "";
    }
}
