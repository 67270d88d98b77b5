/*
 * Static helper that assigns a ViewMeasures to a VaryingSettingsViewModel's public graphsSettings
 * field from outside the class.
 */
package com.ralderia.ui.settings.varying;

import app.measure.ViewMeasures;

public final class GraphsSettingsInjector {

	public static void injectGraphsSettings(VaryingSettingsViewModel x, ViewMeasures y) {
		x.graphsSettings = y;
	}
}
