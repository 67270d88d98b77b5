/*
 * Row carrying a title and a fixed view type, built without a view model. Equality ignores the
 * title because it compares view types only.
 */
package app.ui.base.adapters;

import app.ui.base.MainViewModel;


public final class TitledItem extends ListItem {
	private final String title;
	private final int viewType;

	public TitledItem(String title, int viewType) {
		super((MainViewModel) null, 1, null);

		this.title = title;
		this.viewType = viewType;
	}

	public String getTitle() {
		return this.title;
	}

	@Override
	public int getViewType() {
		return this.viewType;
	}
}
