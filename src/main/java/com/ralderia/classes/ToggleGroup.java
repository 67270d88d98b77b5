/*
 * Makes toggle buttons behave as a single-choice group mapped to values. A click checks the
 * clicked button, unchecks the others and reports that button's value to the listener, while
 * checkById and checkValue change the selection without reporting anything.
 */
package com.ralderia.classes;

import android.view.View;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;

public class ToggleGroup<T>
{
    ArrayList<ToggleButton> buttons = null;

    HashMap<Integer, T> valuesById = null;
    /**
     * Reverse lookup for checkValue; if a value appears twice, the later id wins.
     */
    HashMap<T, Integer> idsByValue = null;

    public interface SelectionListener<U>
    {
        void onSelected(U value);
    }

    SelectionListener<T> listener = null;

    public static interface ButtonFinder
    {
        ToggleButton findButton(int id);
    }

    public ToggleGroup(int[] ids, T[] values, ButtonFinder buttonFinder, SelectionListener<T> selListener)
    {
        buttons = new ArrayList<ToggleButton>(ids.length);
        valuesById = new HashMap<Integer, T>(values.length);
        idsByValue = new HashMap<T, Integer>(values.length);
        listener = selListener;

        // ids and values are parallel arrays, so values needs at least ids.length entries.
        for (int i = 0; i < ids.length; i++)
        {
            int id = ids[i];
            T value = values[i];

            valuesById.put(id, value);
            idsByValue.put(value, id);

            ToggleButton button = buttonFinder.findButton(id);
            button.setOnClickListener(view -> onButtonClick(view));
            buttons.add(button);
        }
    }

    private void onButtonClick(View v)
    {
        int id = v.getId();
        checkById(id);

       listener.onSelected(valuesById.get(v.getId()));
    }

    public void checkById(int id)
    {
        // An id outside the group leaves every button unchecked.
        for (ToggleButton button : buttons)
        {
            if (button.getId() == id)
            {
                button.setChecked(true);
            }
            else
            {
                button.setChecked(false);
            }
        }
    }

    public void checkValue(T value)
    {
        // The value must be one passed to the constructor, since the looked-up id is unboxed to
        // int.
        int id = idsByValue.get(value);
        checkById(id);
    }
}
