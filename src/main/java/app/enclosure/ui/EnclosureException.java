/*
 * Unchecked base exception for enclosure errors, carrying only the message string given.
 */
package app.enclosure.ui;

public class EnclosureException extends RuntimeException {
	public EnclosureException(String message) {
		super(message);
	}
}
