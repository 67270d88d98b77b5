/*
 * Keeps the offending parameter names and joins them with ", " as the message, with no limit, so
 * [a, b] gives "a, b".
 */
package app.enclosure.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InvalidParamsException extends EnclosureException {
	public final List<String> getParams() {
		return this.params;
	}

	private final List<String> params;

	public InvalidParamsException(List<String> params) {
		super(CollectionsKt.joinToString(params, ", ", "", "", -1, "...", null));
		this.params = params;
	}
}
