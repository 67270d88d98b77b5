/*
 * Edits the signed-in user's nickname. onCreate prefills the field from UserSession, and the Edit
 * button passes the typed text to UserSession's changePassword while a progress dialog is shown.
 * The static current field points at the live instance, so the asynchronous callback acts only on
 * a screen that is still usable. onCreate and onResume set it; onSaveInstanceState and onDestroy
 * clear it.
 */
package com.ralderia.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import api.client.UserSession;

public class EditProfileActivity extends BaseScreenActivity implements View.OnClickListener {
    // Instance that is currently shown; cleared once the state is saved
    public static AppCompatActivity current;

    private EditText nickInput;

    private void submitNickname() {
        // A null Editable is sent as an empty string.
        String nick = nickInput.getText() == null ? "" : nickInput.getText().toString();
        // The "Progress" tag pairs this dialog with the dismissAlert call in the callback.
        AlertUtils.showPicker(current, "Progress");
        UserSession.getInstance().changePassword(nick, err -> {
            AlertUtils.dismissAlert(current, "Progress");
            // Reads current instead of capturing this, so a result that arrives after the state
            // was saved stops here; the dismiss above still runs first.
            Activity activity = current;
            if (activity == null) {
                return;
            }
            if (err == null) {
                // The screen closes only when the call reports no error.
                activity.finish();
            }
            AlertUtils.showError(current, err);
        });
    }

    @Override
    public void onClick(View view) {
        if (view instanceof Button && view.getId() == R.id.Edit) {
            submitNickname();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(R.layout.activity_edit_profile);
        getSupportActionBar().setTitle(R.string.editing);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.view_act_toolbar);
        Button button = findViewById(R.id.Edit);
        button.setText(R.string.send);
        button.setOnClickListener(this);
        nickInput = findViewById(R.id.TypeNick);
        nickInput.setText(UserSession.getInstance().getNickName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        current = this;
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        current = null;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Clears only its own reference, so a newer instance that already took over keeps it.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
