/*
 * Binds a set of EditText fields by id to one value listener, reporting a field's full text after
 * every edit, and lets callers set text without that report. The constructor looks each view up
 * through the ViewFinder and attaches a watcher; setTextSilently toggles the shared suppressing
 * flag that every watcher reads.
 */
package com.ralderia.classes;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class TextFieldBinder
{
    /**
     * True only while setTextSilently runs; watchers skip the listener while it is set.
     */
    private boolean suppressing;
    private SparseArray<TextWatcher> watchers;
    private SparseArray<EditText> editTexts;
    private int[] ids = null;
    
    public static interface ValueListener
    {
        void onValueChanged(int id, String value);
    }
    
    public static interface ViewFinder
    {
        View findView(int id);
    }
    
    public TextFieldBinder(int[] ids, ViewFinder viewFinder, final ValueListener listener)
    {
        watchers = new SparseArray<TextWatcher>();
        editTexts = new SparseArray<EditText> ();
        this.ids = ids;
        final WeakReference<TextFieldBinder> ref = new WeakReference<TextFieldBinder>(this);
        
        for (final int id : ids)
        {
            EditText editText = (EditText)viewFinder.findView(id);
            TextWatcher watcher = new TextWatcher() 
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {   
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {   
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // The binder is reached through a weak reference, so a cleared reference also
                    // stops notifications.
                    if (ref.get() != null && !ref.get().suppressing)
                    {
                        listener.onValueChanged(id, s.toString());
                    }
                }
            };

            editText.addTextChangedListener(watcher);
            editTexts.put(id, editText);
            watchers.put(id, watcher);
        }
    }
    
    public void setTextSilently(int id, String value)
    {
        // setText runs the watchers synchronously, so the flag must be raised before and lowered
        // after it. The id must be one passed to the constructor.
        suppressing = true;
        editTexts.get(id).setText(value);
        suppressing = false;
    }
}
