package unnamed;

/**
 * A text of the user interface as a descriptor or setting hands it out: the text, found by key.
 */
public interface TextNode {

    String getText();
}
