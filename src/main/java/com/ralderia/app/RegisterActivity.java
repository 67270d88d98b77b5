/*
 * Collects an email and a password entered twice, validates them locally, then creates an account
 * through UserSession.signUpWithSocial. Progress is shown while the request runs, and the outcome
 * is reported by error.code2. It otherwise mirrors the login screen, with the same email prefill
 * and the same VK and Facebook buttons handled by the superclass.
 */
package com.ralderia.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import api.client.ApiError;
import api.client.RegisterSource;
import api.client.ResultCallbackVoid;
import api.client.UserSession;

public class RegisterActivity extends SocialLoginActivity implements View.OnClickListener, AlertDialogFragment.AlertListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setupPrivacyText();

        // getLastEmail is called without a null check, and the email field is filled only when the
        // stored value is non-empty.
        if (UserSession.getInstance().getLastEmail().length() != 0) {
            ((EditText) findViewById(R.id.EditEmail)).setText(UserSession.getInstance().getLastEmail());
        }

        ((Button) findViewById(R.id.BtnRegister)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.BtnVK)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.BtnFB)).setOnClickListener(this);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Checks run in order and stop at the first failure: empty email, empty first password, first
     * password length outside 6 to 12 inclusive, empty repeat, then a repeat that differs from the
     * first. The length is checked only on the first field, because a repeat that passes the
     * equality check has the same length. Unlike login, no step is logged.
     */
    private void attemptRegister() {

        EditText emailEdit = (EditText) findViewById(R.id.EditEmail);
        EditText passwordEdit0 = (EditText) findViewById(R.id.EditPassword0);
        EditText passwordEdit1 = (EditText) findViewById(R.id.EditPassword1);

        if (emailEdit.getText().length() == 0) {
            AlertUtils.showSingleAlert(this, R.string.type_email, R.string.close);
        } else {
            if (passwordEdit0.getText().length() == 0) {
                AlertUtils.showSingleAlert(this, R.string.type_password, R.string.close);
            } else {
                if ((passwordEdit0.getText().length() < 6) || (passwordEdit0.getText().length() > 12)) {
                    AlertUtils.showSingleAlert(this, R.string.password_length, R.string.close);
                } else {
                    if (passwordEdit1.getText().length() == 0) {
                        AlertUtils.showSingleAlert(this, R.string.type_repeat, R.string.close);
                    } else {
                        if (!passwordEdit0.getText().toString().equals(passwordEdit1.getText().toString())) {
                            AlertUtils.showSingleAlert(this, R.string.repeat_not_equal, R.string.close);
                        } else {

                            SocialLoginActivity.showProgress();
                            // RegisterSource.AERegisterSourceNo and the empty string are passed as
                            // the source arguments for a plain email and password sign-up.
                            UserSession.getInstance().signUpWithSocial(emailEdit.getText().toString(), passwordEdit0.getText().toString(), RegisterSource.AERegisterSourceNo, "",
                                    new ResultCallbackVoid() {
                                        @Override
                                        public void onComplete(ApiError error) {
                                            // Progress is hidden before either branch runs, so it
                                            // never stays on screen after a response.
                                            SocialLoginActivity.hideProgress();

                                            if (error == null) {
                                                SocialLoginActivity.finishCurrent();
                                            } else {
                                                // 409 offers close or recover, 412 reports a badly
                                                // formed email, and other codes use the generic
                                                // error alert. All of them target the superclass's
                                                // static currentActivity.
                                                switch (error.code2) {
                                                    case 409:
                                                        AlertUtils.showChooseAlert(SocialLoginActivity.currentActivity, R.string.user_exist, R.string.close, R.string.recover);
                                                        break;
                                                    case 412:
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
    public void onClick(View view) {

        if (view instanceof Button) {
            if (view.getId() == R.id.BtnRegister) {
                attemptRegister();
            }
        }

        if (view instanceof ImageButton) {
            switch (view.getId()) {
                case R.id.BtnVK:
                    super.loginWithVk();
                    break;

                case R.id.BtnFB:
                    super.loginWithFacebook();
                    break;
            }
        }
    }

    @Override
    public void onButtonClick(AlertDialogFragment dialog, int which) {
    }
}
