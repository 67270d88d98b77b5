/*
 * Base activity for signing in through Facebook or VK. Each provider's login returns through
 * onActivityResult, which offers the result to VK first and to the Facebook callback manager only
 * if VK did not handle it. Both flows end in UserSession.signUpWithSocial, wrapped in a progress
 * alert, and finish the screen on success. Callbacks reach the screen through the static
 * currentActivity rather than a captured this, so they act on whichever instance is current when
 * they fire.
 */
package com.ralderia.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.RegisterSource;
import api.client.ResultCallbackVoid;
import api.client.UserSession;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ralderia.classes.LinkSpannableText;
import com.ralderia.classes.VkTokenConverter;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialLoginActivity extends BaseScreenActivity {
    /**
     * Set in onCreate and onResume and cleared in onSaveInstanceState and onDestroy; static
     * helpers and async callbacks act on it, and it can be null between those points.
     */
    protected static SocialLoginActivity currentActivity;

    //facebook
    private CallbackManager facebookCallbackManager;

    /**
     * Finishes whichever instance is current, or does nothing when none is.
     */
    protected static void finishCurrent() {
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    private void openPrivacyPolicy() {
        logAction("Show-Privacy");
        // Any exception while getting the link or launching the browser intent is swallowed,
        // leaving the screen as it is.
        try {
            String link = DataRepository.getInstance().getPrivacyLink(getString(R.string.lang));
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            this.startActivity(browserIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Show and hide pass the same "Progress" tag to AlertUtils, each targeting currentActivity.
     */
    protected static void hideProgress() {
        AlertUtils.dismissAlert(currentActivity, "Progress");
    }

    protected static void showProgress() {
        AlertUtils.showPicker(currentActivity, "Progress");
    }

    protected void setupPrivacyText() {
        TextView attPrivacy = findViewById(R.id.PrivacyAtt);
        // Layouts without a PrivacyAtt view skip this setup.
        if (attPrivacy != null) {
            final WeakReference<SocialLoginActivity> weakThis = new WeakReference<>(this);

            final LinkSpannableText attText = new LinkSpannableText(getString(R.string.register_att));
            // Both the span on the policy phrase and a tap anywhere on the text open the policy.
            attText.applySpan(getString(R.string.privacy_politics), new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (weakThis.get() == null) { return; }
                    weakThis.get().openPrivacyPolicy();
                }
            });
            attPrivacy.setText(attText);
            attPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (weakThis.get() == null) { return; }
                    weakThis.get().openPrivacyPolicy();
                }
            });
        }
    }

    protected void loginWithFacebook() {
        logAction("Login-FB");

        // A new callback manager is made on each attempt; onActivityResult forwards Facebook
        // results to the latest one.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(final JSONObject  object, GraphResponse response) {
                                System.out.println("LoginActivity" + response.toString());

                                // Email stays null when the graph object is null or has no email
                                // field, and sign-up still proceeds with it.
                                String email = null;
                                try {
                                    if (object != null) {
                                        email = object.getString("email");
                                    }
                                } catch (JSONException e) {
                                }

                                showProgress();

                                UserSession.getInstance().signUpWithSocial(email, null,
                                        RegisterSource.AERegisterSourceFB, loginResult.getAccessToken().getToken(), new ResultCallbackVoid() {
                                            @Override
                                            public void onComplete(ApiError error) {
                                                hideProgress();

                                                // showError runs after both outcomes, with a null
                                                // error when sign-up succeeded and the screen is
                                                // finishing.
                                                if (error == null) {
                                                    finishCurrent();
                                                }

                                                AlertUtils.showError(currentActivity, error);
                                            }
                                        });
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "email");
                // Only the email field is requested from the "me" graph call.
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancelling the Facebook login is ignored.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                AlertUtils.showMessageAlert(currentActivity, exception.toString(), com.ralderia.app.R.string.close);
            }
        });
        List<String> permissionNeeds = new ArrayList<>();
        permissionNeeds.add("public_profile");
        // The email permission is what lets the later fields=email request return an address.
        permissionNeeds.add("email");

        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
    }

    protected void loginWithVk() {
        logAction("Login-VK");

        // Requests the EMAIL and OFFLINE scopes; the outcome arrives in onActivityResult.
        Collection<VKScope> scopes = com.google.common.collect.Lists.asList(VKScope.EMAIL, new VKScope[]{VKScope.OFFLINE});
        VK.login(this, scopes);
    }

    /**
     * VK.onActivityResult returns true when it handled the result; only in that case are super and
     * the Facebook manager skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //VK
        if (!VK.onActivityResult(requestCode, resultCode, data, new VKAuthCallback() {
            @Override
            public void onLoginFailed(int errorCode) {
                AlertUtils.showSingleAlert(currentActivity, R.string.social_error, R.string.close);
            }

            @Override
            public void onLogin(VKAccessToken token) {
                showProgress();

                // The converted pair's first element fills the same argument that carries the
                // email in the Facebook flow, and its second the token argument; the token is
                // converted once per argument.
                UserSession.getInstance().signUpWithSocial((String) VkTokenConverter.instance.toTokenPair(token).getFirst(), null,
                        RegisterSource.AERegisterSourceVK, (String) VkTokenConverter.instance.toTokenPair(token).getSecond(), new ResultCallbackVoid() {
                            @Override
                            public void onComplete(ApiError error) {
                                hideProgress();

                                if (error == null) {
                                    finishCurrent();
                                }

                                AlertUtils.showError(currentActivity, error);
                            }
                        });
            }
        })) {
            super.onActivityResult(requestCode, resultCode, data);

            //FB
            if (facebookCallbackManager != null) {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentActivity = this;
    }

    @Override
    protected void onResume() {
        currentActivity = this;

        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Once state is saved the instance stops being current, so callbacks firing then do not
        // act on it until onResume sets it again.
        currentActivity = null;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance registered by its own onCreate
        // is not dropped.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }
}
