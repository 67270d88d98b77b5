/*
 * Looks up string resources by ID, either plain or formatted with arguments.
 */
package app.ui.base;

public interface StringProvider {

	String getString(int resId);

	String getStringFormatted(int resId, Object... args);
}
