package unnamed;

import java.util.ArrayList;

/**
 * The documents the application has open, or is about to open, in the order they were opened.
 */
public class DocumentList extends ArrayList {
}
