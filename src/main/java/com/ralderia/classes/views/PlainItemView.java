/*
 * FrameLayout row with a main label at the left and a detail label at the right, both vertically
 * centered at 16 sp. Initial texts come from XML attributes; setters and getters change or restyle
 * the labels later.
 */
package com.ralderia.classes.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralderia.app.R;
import com.ralderia.app.StyleableIds;

public class PlainItemView extends FrameLayout
{
	private TextView text;
	private TextView detail;

	public TextView getDetail(  )
	{
		return detail;
	}

	public TextView getText(  )
	{
		return text;
	}

	public PlainItemView( final Context context, final
	AttributeSet attrs )
	{
		super( context, attrs );
		initViews( attrs );
	}

	private void initViews( final AttributeSet attrs )
	{
		text = new TextView( getContext(  ) );
		{
			LayoutParams lp = new LayoutParams( LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT );
			lp.gravity = Gravity.CENTER_VERTICAL;
			addView( text, lp );
		}
		text.setTextSize( 16 );
		text.setTextColor( ContextCompat.getColor(getContext(  ), R.color.black_text ) );

		detail = new TextView( getContext(  ) );
		{
			LayoutParams lp = new LayoutParams( LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT );
			lp.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
			addView( detail, lp );
		}
		detail.setTextSize( 16 );
		detail.setTextColor( ContextCompat.getColor(getContext(  ), R.color.black_text ) );

		if( attrs != null )
		{
			// Indices are positions in plainItemViewAttrs: index 1 fills the main label and index
			// 0 the detail, so reordering that array swaps them; recycle returns the pooled
			// TypedArray, which must not be read afterwards.
			TypedArray a = getContext(  ).obtainStyledAttributes( attrs,
				StyleableIds.plainItemViewAttrs );
			text.setText( a.getText( 1  ) );
			detail.setText( a.getText( 0 ) );
			a.recycle(  );
		}
	}

	public void setDetail( final String detail )
	{
		this.detail.setText( detail );
	}

	public void setText( final String text )
	{
		this.text.setText( text );
	}

	/**
	 * The int overloads treat the argument as a string resource ID, so a plain number must be
	 * converted to a String first.
	 */
	public void setDetail( final int textResId )
	{
		this.detail.setText( textResId );
	}

	public void setText( final int textResId )
	{
		this.text.setText( textResId );
	}
}
