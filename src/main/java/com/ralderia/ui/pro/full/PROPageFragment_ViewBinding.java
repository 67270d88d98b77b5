/*
 * Fills PROPageFragment's three view fields from its view, and fails in the constructor if an id
 * is missing or has the wrong type. unbind nulls the fields and works once only: clearing target
 * first makes any second call throw IllegalStateException.
 */
package com.ralderia.ui.pro.full;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class PROPageFragment_ViewBinding implements Unbinder {
    private PROPageFragment target;

    public PROPageFragment_ViewBinding(PROPageFragment target, View view) {
        this.target = target;
        target.rIcon = Utils.findRequiredViewAsType(view, R.id.Icon, "field 'rIcon'", ImageView.class);
        target.rTitle = Utils.findRequiredViewAsType(view, R.id.Title, "field 'rTitle'", TextView.class);
        target.rText = Utils.findRequiredViewAsType(view, R.id.Text, "field 'rText'", TextView.class);
    }

    @Override
    public void unbind() {
        PROPageFragment bound = this.target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            bound.rIcon = null;
            bound.rTitle = null;
            bound.rText = null;
        }
    }
}
