/*
 * Tracks the app's foreground activity through lifecycle callbacks and runs the feedback and
 * social prompts that depend on it. On the first resume after the UI was hidden, onActivityResumed
 * starts two countdowns whose remaining seconds are saved to preferences every 5 s, so they carry
 * on across restarts. A finished countdown sets a due flag, and the next created activity consumes
 * it by showing a prompt. The click handlers write preferences that stop or restart those
 * countdowns, and onTrimMemory with TRIM_MEMORY_UI_HIDDEN cancels them and re-arms the resume
 * work. jobScheduler and sessionController must be set through LifecycleManagerAccessor before the
 * first resume, since both are used there without null checks.
 */
package com.ralderia.app;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.ResultCallbackVoid;
import api.client.UserSession;
import app.billing.TaskQueue;

import app.storage.EventBus;

import com.ralderia.classes.TextHelper;
import com.ralderia.ui.splash.SplashActivity;

public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Set on create and resume, and cleared on save-instance-state or destroy only if it is still
     * the same activity, so an earlier activity's callbacks never clear a later one.
     */
    private Activity currentActivity;
    /**
     * Gates the once-per-foreground work in onActivityResumed; true at start and set again when
     * the UI is hidden.
     */
    private boolean initPending = true;

    /**
     * Holds one intent, the latest passed to startIntent while no activity was current, until an
     * activity resumes.
     */
    private Intent pendingIntent = null;

    private CountDownTimer feedbackTimer;
    /**
     * Set when the feedback countdown finishes and cleared by the next onActivityCreated, whether
     * or not a prompt is shown.
     */
    private boolean feedbackDue;

    private CountDownTimer socialTimer;
    private boolean socialDue;

    EventBus jobScheduler;

    TaskQueue sessionController;

    public AppLifecycleManager() {
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        /* Stub implementation */
    }

    @Override
    public void onLowMemory() {
        /* Stub implementation */
    }

	/**
	 * Handles clicks from the two feedback alerts by tag. Under 10000, button 0 counts as No: the
	 * prompt is marked shown and an email chooser opens; button 1 counts as Yes and opens the
	 * three-button alert tagged 10001. Under 10001, buttons 0 and 1 mark the prompt shown and
	 * button 1 also opens the store page. Button 2 stores -1 as the remaining time so the next
	 * countdown starts from the full delay.
	 */
	public void onFeedbackButtonClicked(AlertDialogFragment dialog, int buttonNumber) {
		switch (dialog.getAlertTag()) {
		case 10000:
			switch (buttonNumber) {
			case 0:
	    		Analytics.reportEventWithParams("Feedback", "Like", "NO");

				SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
				// APP_FEEDBACK_SHOWED set to 1 stops onActivityResumed from scheduling the
				// feedback countdown again.
				editor.putInt("APP_FEEDBACK_SHOWED", 1);
				editor.commit();
	        	
	            Intent intent = new Intent(Intent.ACTION_SEND);
	            intent.setData(Uri.parse("mailto:"));
	            intent.setType("message/rfc822");
	            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@mail.example" });
	            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
	            intent.putExtra(Intent.EXTRA_TEXT, App.getInstance().getString(R.string.describe_why));
	            try {
		            Intent chooser = Intent.createChooser(intent, App.getInstance().getString(R.string.send_feedback));
		            // Without a current activity the chooser is dropped, not queued through
		            // startIntent.
		            if(currentActivity != null) {
	            		currentActivity.startActivity(chooser);
		            }
	            } catch (ActivityNotFoundException e) {
	            }
				
				break;
			case 1:
	    		Analytics.reportEventWithParams("Feedback", "Like", "YES");

				if(currentActivity != null && currentActivity instanceof AppCompatActivity) {
					AlertUtils.showTripleChoiceAlert((AppCompatActivity)currentActivity, R.string.we_happy, R.string.no_thanks, R.string.rate, R.string.remind_later, 10001);
				}
				
				break;
			}
			
			break;
		case 10001:
			switch (buttonNumber) {
			case 0:
	    		Analytics.reportEventWithParams("Feedback", "Like", "No-Thanks");

				SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
				editor.putInt("APP_FEEDBACK_SHOWED", 1);
				editor.commit();

				break;
			case 1:
	    		Analytics.reportEventWithParams("Feedback", "Like", "Rate");
                
				editor = App.getInstance().getPreferences().edit();
				editor.putInt("APP_FEEDBACK_SHOWED", 1);
				editor.commit();
				
                if(currentActivity != null) {
                	String appPackageName = currentActivity.getPackageName();
                	try {
                		// The market scheme is tried first; if no app handles it, the same package
                		// is opened as a web page instead.
                		currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                	} catch (ActivityNotFoundException anfe) {
                		currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                	}
                }
				
				break;
			case 2:
	    		Analytics.reportEventWithParams("Feedback", "Like", "Late");

				editor = App.getInstance().getPreferences().edit();
				// -1 is the "no saved time" value that makes onActivityResumed recompute the delay
				// from getLikeDelay().
				editor.putInt("APP_LEFT_TIME_TO_FEEDBACK", -1);
				editor.commit();

				break;
			}
			
			break;
		}
	}

    /**
     * Applies the social dialog's choice on the main thread 300 ms after the click. Every action
     * except Late sets APP_SOCIAL_SHOWED so the social countdown is not scheduled again; Late
     * stores -1 so the next countdown restarts at full length. The two link actions build a view
     * intent from DataRepository's links, started only after the preferences are committed.
     */
    public void onSocialButtonClicked(final SocialDialog dialog, final SocialDialog.SocialAction action) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
                Intent intent = null;

                switch (action) {
                    case AlreadyInGroups: {
                        Analytics.reportEventWithParams("Social", "Action", "Already-In-Groups");
                        editor.putInt("APP_SOCIAL_SHOWED", 1);
                    } break;

                    case GoToFB: {
                        Analytics.reportEventWithParams("Social", "Action", "Go-To-FB");
                        editor.putInt("APP_SOCIAL_SHOWED", 1);
                        intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(DataRepository.getInstance().getFacebookLink()));
                    } break;

                    case GoToVK: {
                        Analytics.reportEventWithParams("Social", "Action", "Go-To-VK");
                        editor.putInt("APP_SOCIAL_SHOWED", 1);
                        intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(DataRepository.getInstance().getVkLink()));
                    } break;

                    case Late: {
                        Analytics.reportEventWithParams("Social", "Action", "Late");
                        editor.putInt("APP_LEFT_TIME_TO_SOCIAL", -1);
                    } break;

                    case NoThanks: {
                        Analytics.reportEventWithParams("Social", "Action", "No-Thanks");
                        editor.putInt("APP_SOCIAL_SHOWED", 1);
                    } break;
                }

                editor.commit();

                if (intent != null) {
                    startIntent(intent);
                }
            }
        },300);

    }

    /**
     * With no current activity the intent is kept and replaces any earlier pending one;
     * launchPendingIntent starts it on the next resume.
     */
    public void startIntent(Intent intent) {
        if (getCurrentActivity() == null) {
            this.pendingIntent = intent;
        }
        else {
            getCurrentActivity().startActivity(intent);
        }
    }

    public void launchPendingIntent() {
        if (getCurrentActivity() != null && this.pendingIntent != null) {
            getCurrentActivity().startActivity(this.pendingIntent);
            this.pendingIntent = null;
        }
    }

    /* Application.ActivityLifecycleCallbacks implementation */

    @Override
    public void onActivityPaused(Activity activity) {
        /* Stub implementation */
    }

    @Override
    public void onActivityStopped(Activity activity) {
        /* Stub implementation */
    }

    @Override
    public void onActivityStarted(Activity activity) {
        /* Stub implementation */
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Dropping the reference once the activity's state is saved makes startIntent queue
        // intents instead of starting them from that activity.
        if (currentActivity == activity)
            currentActivity = null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity)
            currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    	currentActivity = activity;
    	
    	// Feedback wins when both flags are due, so the social prompt waits for the next created
    	// activity. Prompts skip non-AppCompat activities and SplashActivity, but the flag is
    	// still cleared.
    	if(feedbackDue) {
    		feedbackDue = false;

    		if(activity instanceof AppCompatActivity && !(activity instanceof SplashActivity)) {
    			AlertUtils.showChooseAlertCode((AppCompatActivity)activity, R.string.do_you_like_app, R.string.no, R.string.yes, 10000);
                Analytics.reportEvent("Feedback");
            }
    	}
    	else if(socialDue) {
            socialDue = false;

            if(activity instanceof AppCompatActivity && !(activity instanceof SplashActivity)) {
                SocialDialog dialog = SocialDialog.newInstance();
                dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "SocialDialog");
                Analytics.reportEvent("Social");
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        // Runs before the init block, so an intent queued while no activity was current starts as
        // soon as one resumes.
        launchPendingIntent();

        if(initPending) {
    		// The countdown is scheduled only while the prompt has not been marked shown, the like
    		// delay is nonzero and no timer is running yet.
    		if (App.getInstance().getPreferences().getInt("APP_FEEDBACK_SHOWED", 0) == 0 &&
                    DataRepository.getInstance().getLikeDelay() != 0 &&
                    feedbackTimer == null) {
    			int delay = App.getInstance().getPreferences().getInt("APP_LEFT_TIME_TO_FEEDBACK", -1);

    			// With no saved time the delay is getLikeDelay() times 60 seconds, e.g. 5 gives
    			// 300 s, saved at once so a restart resumes it.
    			if(delay == -1) {
					delay = DataRepository.getInstance().getLikeDelay() * 60;
					
					SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
    				editor.putInt("APP_LEFT_TIME_TO_FEEDBACK", delay);
    				editor.commit();
    			}
    			
				// Ticks every 5 s, and each tick stores the whole seconds left, so after a cancel
				// the next countdown continues from the last stored value, at most about 5 s
				// behind.
				feedbackTimer = new CountDownTimer(delay * 1000, 5000) {

					@Override
					public void onFinish() {
						feedbackDue = true;
					}

					@Override
					public void onTick(long millisUntilFinished) {
						System.out.println("Left time - " + millisUntilFinished/1000);
						
						SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
                        editor.putInt("APP_LEFT_TIME_TO_FEEDBACK", (int)(millisUntilFinished/1000));
                        editor.commit();
					}
					
				}.start();
            }

            if (App.getInstance().getPreferences().getInt("APP_SOCIAL_SHOWED", 0) == 0 &&
                    DataRepository.getInstance().getLikeDelay() != 0 &&
                    socialTimer == null) {
                int delay = App.getInstance().getPreferences().getInt("APP_LEFT_TIME_TO_SOCIAL", -1);

                if(delay == -1) {
                    // The social delay is 1.4 times the feedback delay, truncated to whole
                    // seconds, e.g. a like delay of 5 gives (int)(1.4 × 300) = 420 s.
                    delay = (int)(1.4 * (DataRepository.getInstance().getLikeDelay() * 60));

                    SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
                    editor.putInt("APP_LEFT_TIME_TO_SOCIAL", delay);
                    editor.commit();
                }

                socialTimer = new CountDownTimer(delay * 1000, 5000) {

                    @Override
                    public void onFinish() {
                        socialDue = true;
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        System.out.println("Left time social - " + millisUntilFinished/1000);

                        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
                        editor.putInt("APP_LEFT_TIME_TO_SOCIAL", (int)(millisUntilFinished/1000));
                        editor.commit();
                    }

                }.start();
            }

            // Posts event code 1001 and starts sessionController; onTrimMemory posts 1000 and
            // stops it, so the two bracket each foreground period.
            jobScheduler.post(new EventBus.Event(AppLifecycleManager.class, null, 1001));
            sessionController.start();

            // Cleared only after both timers and the events are set up; onTrimMemory sets it back.
            initPending = false;

            UserSession.getInstance().refreshUser(new ResultCallbackVoid() {
                @Override
                public void onComplete(ApiError e) {
                    /* Stub implementation */
                }
            });

            String deviceToken = App.getInstance().getPreferences().getString("DEVICE_TOKEN_KEY", "");
            // The token itself is not written to the log
            Log.d("YOUR TOKEN - ", deviceToken == null || deviceToken.isEmpty() ? "<empty>" : "<hidden>");
            // User info is fetched only when a non-empty device token was stored.
            if(!TextHelper.isNullOrEmpty(deviceToken)) {
                UserSession.getInstance().fetchUserInfo(result -> {});
            }
		}
    }

    /* ComponentCallbacks2 implementation */

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has gone to the background;
        // cancelling here loses at most the seconds since the last saved tick.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
        	if (feedbackTimer != null) {
        		feedbackTimer.cancel();
        		feedbackTimer = null;
        	}

            if (socialTimer != null) {
                socialTimer.cancel();
                socialTimer = null;
            }

            initPending = true;

            jobScheduler.post(new EventBus.Event(AppLifecycleManager.class, null, 1000));
            sessionController.stop();
        }
    }

}
