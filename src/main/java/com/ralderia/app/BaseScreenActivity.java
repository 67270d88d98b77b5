/*
 * Base for screens with banner ads: shows the up arrow unless disabled, logs a Show event on
 * creation, finishes on up, and tracks whether the screen is between resume and state saving.
 */
package com.ralderia.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class BaseScreenActivity extends BannerAdActivity {

	private boolean resumed = false;

	/**
	 * Read in onCreate, so subclasses must set it false before this onCreate runs, e.g. in a field
	 * initializer.
	 */
	protected boolean showUpButton = true;

    /**
     * args alternate a view id and a string: a TextView gets the text, a TextInputLayout the hint,
     * and ids of other views are skipped.
     */
    protected void setTextOrHint(Object... args) {
        for(int i = 0; i < args.length; i+=2) {
            View v = findViewById((int) args[i]);
            if(v instanceof TextView) {
                ((TextView)v).setText((String)args[i+1]);
            }
            else if(v instanceof TextInputLayout) {
                ((TextInputLayout)v).setHint((String)args[i+1]);
            }
   		}
    }

    public boolean isScreenResumed() {
        return resumed;
    }

	protected void logError(String message) {
		logEvent("error", message);
	}

	protected void logShow() {
		logAction("Show");
	}

	protected void logAction(String message) {
		logEvent("action", message);
	}

	/**
	 * Sends an event named after this activity's local class name, e.g. logAction("Save") sends
	 * {action=Save}.
	 */
	protected void logEvent(Object... params) {
		Analytics.reportEventWithParams(this.getLocalClassName(), params);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (showUpButton && getSupportActionBar() != null) {
	    	getSupportActionBar().setDisplayShowHomeEnabled(false);
	    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    }

        logShow();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

	@Override
	protected void onResume() {
        super.onResume();
        resumed = true;
	}

	@Override
    protected void onSaveInstanceState(Bundle outState) {
		// Cleared before the state is saved, so isScreenResumed stays false until the next
		// onResume.
		resumed = false;
        super.onSaveInstanceState(outState);
        System.out.println("Save instance " + this.getLocalClassName());
    }

}
