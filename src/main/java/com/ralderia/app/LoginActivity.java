/*
 * Validates an email and password, then signs in by calling UserSession.register, showing progress
 * while the request runs. The last used email is prefilled. The VK and Facebook buttons hand off
 * to the SocialLoginActivity superclass. Server errors are mapped by error.code2 to specific
 * alerts.
 */
package com.ralderia.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import api.client.ApiError;
import api.client.ResultCallbackVoid;
import api.client.UserSession;

public class LoginActivity extends SocialLoginActivity implements View.OnClickListener, AlertDialogFragment.AlertListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupPrivacyText();

        // getLastEmail is read without a null check and is used to prefill the field only when it
        // is non-empty.
        if (UserSession.getInstance().getLastEmail().length() != 0) {
            ((EditText) findViewById(R.id.EditEmail)).setText(UserSession.getInstance().getLastEmail());
        }

        ((Button) findViewById(R.id.BtnLogin)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.BtnVK)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.BtnFB)).setOnClickListener(this);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Checks run in order: empty email, empty password, then password length. The first failure
     * shows one alert and stops. Length must be 6 to 12 inclusive, so 5 characters is rejected, 12
     * is accepted and 13 is rejected. The email's format is not checked here.
     */
    private void attemptLogin() {

        logAction("Login-Btn");

        EditText emailEdit = (EditText) findViewById(R.id.EditEmail);
        EditText passwordEdit = (EditText) findViewById(R.id.EditPassword);

        if (emailEdit.getText().length() == 0) {
            logError("Login-Error-Type_email");
            AlertUtils.showSingleAlert(this, R.string.type_email, R.string.close);
        } else {
            if (passwordEdit.getText().length() == 0) {
                logError("Login-Error-Type_password");
                AlertUtils.showSingleAlert(this, R.string.type_password, R.string.close);
            } else {
                if ((passwordEdit.getText().length() < 6) || (passwordEdit.getText().length() > 12)) {
                    logError("Login-Error-Password_length");
                    AlertUtils.showSingleAlert(this, R.string.password_length, R.string.close);
                } else {
                    // Progress is shown through the static SocialLoginActivity helpers, and the
                    // callback hides it on success and on error alike.
                    SocialLoginActivity.showProgress();
                    UserSession.getInstance().register(emailEdit.getText().toString(), passwordEdit.getText().toString(), new ResultCallbackVoid() {
                        @Override
                        public void onComplete(ApiError error) {

                            SocialLoginActivity.hideProgress();
                            if (error == null) {
                                logAction("Login-Btn-Succ");
                                // On success the current screen is closed through the superclass
                                // helper rather than through this.finish.
                                SocialLoginActivity.finishCurrent();
                            } else {
                                // 404 offers a close choice and a recover choice, 412 reports a
                                // badly formed email, and any other code falls back to the generic
                                // error alert. Alerts target SocialLoginActivity.currentActivity
                                // rather than the captured this.
                                switch (error.code2) {
                                    case 404:
                                        logError("Login-Error-Uncorrect_password");
                                        AlertUtils.showChooseAlert(SocialLoginActivity.currentActivity, R.string.user_or_pass_error, R.string.close, R.string.recover);
                                        break;
                                    case 412:
                                        logError("Login-Error-Email_not_correct_req");
                                        AlertUtils.showSingleAlert(SocialLoginActivity.currentActivity, R.string.email_not_correct, R.string.close);
                                        break;
                                    default:
                                        AlertUtils.showError(SocialLoginActivity.currentActivity, error);
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        if (view instanceof Button) {
            if (view.getId() == R.id.BtnLogin) {
                attemptLogin();
            }
        }

        if (view instanceof ImageButton) {
            switch (view.getId()) {
                case R.id.BtnVK:
                    // The VK and Facebook flows are handled entirely by the superclass.
                    super.loginWithVk();
                    break;

                case R.id.BtnFB:
                    super.loginWithFacebook();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen without a result.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onButtonClick(AlertDialogFragment dialog, int which) {
    }
}
