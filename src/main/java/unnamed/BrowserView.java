/*
 * An interface declaring no members; implementors need provide no methods.
 */
package unnamed;

public interface BrowserView {
}
