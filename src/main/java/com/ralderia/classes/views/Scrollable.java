/*
 * Contract for views that track whether a touch is down and whether they are scrolling, with a
 * static helper that drives that state from touch events and fires begin and end listeners on
 * changes.
 */
package com.ralderia.classes.views;

import android.view.MotionEvent;

public interface Scrollable
{
	public boolean canScroll(  );
	public void setIsScrolling(boolean scrolling);
	public interface OnBeginScrollListener
	{
		public void onBeginScroll();
	}
	public interface OnEndScrollListener
	{
		public void onEndScroll();
	}

	OnEndScrollListener getOnEndScrollListener();
	OnBeginScrollListener getOnBeginScrollListener();

	boolean isScrolling();
	void setScrolling(final boolean scrolling);

	void setActionDown( final boolean actionDown );

	final class ScrollableHelper
	{

		public static void handleTouchEvent(
			final Scrollable scrollable,
			final MotionEvent ev
		)
		{
			if( ev == null ) return;
			// Moves and secondary-pointer events match no case and leave the state unchanged.
			switch ( ev.getAction() )
			{
				case MotionEvent.ACTION_DOWN:
					scrollable.setActionDown( true );
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					scrollable.setActionDown( false );
					scrollable.setIsScrolling( false );
					break;
			}
		}

		public	static void beginScrollIfScrollable( final Scrollable scrollable )
		{
			// Only switches scrolling on; turning it off happens on up or cancel in
			// handleTouchEvent.
			if( scrollable.canScroll(  ) ) scrollable.setIsScrolling( true );
		}

		// Notifies the listeners only when the scrolling state changes.
		public static void updateScrolling( final Scrollable scrollable, final boolean
			scrolling )
		{
			// isScrolling is read before setScrolling stores the new value, so listeners run while
			// the old state is still visible.
			if( scrollable.isScrolling() != scrolling )
			{
				if( scrolling )
				{
					OnBeginScrollListener onBeginScrollListener = scrollable.getOnBeginScrollListener(
						);
					if( onBeginScrollListener != null )
					{
						onBeginScrollListener.onBeginScroll(  );
					}
				}
				else
				{
					OnEndScrollListener onEndScrollListener = scrollable.getOnEndScrollListener(
						);
					if( onEndScrollListener != null )
					{
						onEndScrollListener.onEndScroll(  );
					}
				}
			}

			scrollable.setScrolling( scrolling );
		}
	}
}
