/*
 * Lists the actions the browser gesture controller maps swipes and keypad keys to.
 */
package unnamed;

enum BrowserAction {
	SELECT, COPY, MOVE, DELETE, CREATE, CREATE_FROM_FAVORITES
}
