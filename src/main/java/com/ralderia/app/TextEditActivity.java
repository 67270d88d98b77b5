/*
 * Edits one string passed in the TEXT_KEY extra, with an optional title from TITLE_KEY. The text
 * is sent back under TEXT_KEY with result code 1 when the user leaves by back or up. Before state
 * is saved, the current text is written into the activity's own intent under the same key that
 * onCreate reads.
 */
package com.ralderia.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class TextEditActivity extends AppCompatActivity {


    private EditText textField;

    /**
     * Only sets the result; callers are responsible for finishing.
     */
    protected void returnText() {
        Intent broadcast = new Intent();

        Bundle data = new Bundle();
        data.putString("TEXT_KEY", textField.getText().toString());
        broadcast.putExtras(data);

        setResult(1, broadcast);
    }

    @Override
    public void onBackPressed() {
        returnText();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_edit);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textField = (EditText) findViewById(R.id.EditField);

        // The field is filled only when the extra is present, so a missing one leaves the layout's
        // initial text.
        if (getIntent().getStringExtra("TEXT_KEY") != null) {
            textField.setText(getIntent().getStringExtra("TEXT_KEY"));
        }

        // The presence check uses getSerializableExtra, while the value shown comes from
        // getStringExtra with the same key.
        if (getIntent().getSerializableExtra("TITLE_KEY") != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE_KEY"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                returnText();

                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Bundle data = new Bundle();
        data.putString("TEXT_KEY", textField.getText().toString());
        getIntent().putExtras(data);
        super.onSaveInstanceState(outState);
    }

}
