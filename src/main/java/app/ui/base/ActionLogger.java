/*
 * Routes analytics events through Analytics.reportEventWithParams. logAction sends an "action" key
 * paired with the given value through the implementer's logEvent.
 */
package app.ui.base;

import com.ralderia.app.Analytics;

import java.util.Arrays;

public interface ActionLogger {

	final class ActionLoggerDefaultImpls {
		public static void logAction(ActionLogger actionLogger, String success) {
			actionLogger.logEvent("action", success);
		}

		public static void logEvent(ActionLogger actionLogger, Object... rKeyValue) {
			Analytics.reportEventWithParams("", Arrays.copyOf(rKeyValue, rKeyValue.length));
		}
	}

	void logEvent(Object... rKeyValue);
}
