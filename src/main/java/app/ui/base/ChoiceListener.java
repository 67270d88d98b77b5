/*
 * Callback handed one MainViewModel.ViewMessage as the chosen option.
 */
package app.ui.base;

public interface ChoiceListener {

	void onChoice(MainViewModel.ViewMessage choice);
}
