/*
 * An enclosure exception that carries an empty message and nothing else.
 */
package app.enclosure.ui;

public final class EmptyMessageException extends EnclosureException {
	public EmptyMessageException() {
		super("");
	}
}
