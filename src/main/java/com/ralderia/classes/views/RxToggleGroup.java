/*
 * LinearLayout acting as a radio group over every ToggleButton in its subtree, collected once
 * inflation finishes. A click leaves only that button checked and publishes its mapped value,
 * which observeValues delivers on the main thread.
 */
package com.ralderia.classes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxToggleGroup extends LinearLayout implements View.OnClickListener
{
	private Map<Object, Integer> valueToId;
	private Map<Integer, Object> idToValue;

	private PublishSubject<Integer> idClicks = PublishSubject.create(  );
	private PublishSubject<Object> valueClicks = PublishSubject.create(  );
	private List<ToggleButton> buttons;

	public RxToggleGroup( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
		init( context, attrs );
	}

	private void collectButtons(ViewGroup groupOfWidgets)
	{
		// Depth-first: nested groups are searched before later siblings.
		for(int i=0; i < groupOfWidgets.getChildCount(); i++)
		{
			View child = groupOfWidgets.getChildAt(i);
			if (child instanceof ViewGroup)
			{
				// Recursive call.
				collectButtons( (ViewGroup) child );
			}
			if (child instanceof ToggleButton)
			{
				child.setOnClickListener( this );
				buttons.add( (ToggleButton) child );
			}
		}
	}

	private void init(final Context context, final AttributeSet attrs) {

	}

	// Expects alternating pairs: button id, value.
	public void setValueMapping(Object... mapping)
	{
		idToValue = new HashMap<>( mapping.length/2  );
		valueToId = new HashMap<>( mapping.length/2 );
		for(int i = 0; i < mapping.length; i+=2)
		{
			// Even positions must be Integer ids; setValueMapping(idA, "x", idB, "y") maps idA to
			// x and idB to y, and a repeated value keeps its last id.
			int id = ( int ) mapping[ i + 0 ];
			Object value = mapping[ i + 1 ];

			idToValue.put( id, value );
			valueToId.put( value, id );
		}
	}

	public Observable<Object> observeValues(  )
	{
		return valueClicks.observeOn( AndroidSchedulers.mainThread(  ) );
	}

	public void checkButton(int id)
	{
		for(ToggleButton tb : buttons)
		{
			if( tb.getId() == id ) tb.setChecked( true );
			else tb.setChecked( false );
		}
	}

	public void checkValue(Object value)
	{
		// An unmapped value gives null, and unboxing it to int throws NullPointerException.
		int id = valueToId.get( value );
		checkButton( id );
	}

	@Override public void onClick( final View v )
	{
		// ToggleButton toggles itself before calling the listener, so re-checking here keeps a
		// clicked, already-checked button checked.
		checkButton( v.getId() );
		idClicks.onNext( v.getId() );
		if( idToValue != null )
		{
			// A clicked id with no mapping emits no value.
			Object value = idToValue.get( v.getId() );
			if( value != null ) valueClicks.onNext( value );
		}
	}

	@Override protected void onFinishInflate()
	{
		super.onFinishInflate();
		// buttons is only created here, so checkButton and checkValue must wait until inflation
		// finishes.
		buttons = new ArrayList<>(  );
		collectButtons( this );
	}
}
