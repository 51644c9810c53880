package unnamed;

import java.util.List;

/**
 * Makes the states of browser panels: one for the contents that a panel's tabs show.
 */
public class BrowserStates {

    /** A state over the contents, one tab each, none selected yet. */
    public BrowserState createState(final List<ContentRef> contents) {
        return new BrowserState(contents);
    }
}
