/*
 * Four dialog states: shown, in the middle of showing, dismissed, and in the middle of dismissing.
 */
package unnamed;

public enum DialogState {
	Show, Showing, Dismiss, Dismissing;
}
