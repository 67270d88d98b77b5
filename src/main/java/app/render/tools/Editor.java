/*
 * Host interface through which tools read the project, view and measurement settings and the
 * scene, redraw, and show prompt or error strings by resource id.
 */
package app.render.tools;

import app.enclosure.ui.PassiveSnapshot;
import app.geometry.Scene;
import app.measure.MeasureSettings;
import app.measure.ViewSettings;

public interface Editor {
	PassiveSnapshot getDocument();

	ViewSettings getView();

	MeasureSettings getContext();

	Scene getScene();

	void refresh();

	void showPrompt(int resId, int notResId);

	void showError(int resId);
}
