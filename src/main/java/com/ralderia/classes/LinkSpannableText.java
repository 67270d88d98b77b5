/*
 * Builds spannable text whose substrings can later be made clickable.
 */
package com.ralderia.classes;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

public class LinkSpannableText extends SpannableStringBuilder {

    String text;

    public LinkSpannableText(String text) {
        super(text);
        this.text = text;
    }

    public void applySpan(String link, ClickableSpan span) {
        // Only the first occurrence gets the span: in "see terms and terms", link "terms" starts
        // at 4 and is spanned from 4 to 9.
        int position = this.text.indexOf(link);
        if (position == -1) {
            return;
        }

        // Apply clickable link
        this.setSpan(span, position, position + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
