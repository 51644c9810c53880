package unnamed;

/**
 * A text that changes, such as the text a device shows on its display: its value is the text, and
 * a label bound to it follows each change.
 */
public interface TextSource extends Listenable {
}
