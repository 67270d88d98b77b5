/*
 * Activity shown as a dialog that offers four tip purchases through the Billing singleton.
 * onCreate wires the buttons, hides two of them and starts Billing with this activity as listener.
 * onProductsLoaded then removes the loading frame and puts each product's price into its button's
 * text. A tap logs an event, starts the purchase and shows a progress dialog tagged Progress,
 * which onPurchaseFinished or onPurchaseError hides by the same tag. Purchase results come back
 * through onActivityResult, and onDestroy releases Billing.
 */
package com.ralderia.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

public class BuyDialog extends BaseActivity implements View.OnClickListener,
        Billing.BillingListener {

    private Button donateGenerous;
    private Button donateMassive;
    private Button donateAmazing;
    private Button donateGigantic;

    @Override
    public void onProductsLoaded(HashMap<String, Billing.Product> products) {
        // An empty map leaves the loading frame in place and the buttons without prices.
        if (products.size() > 0) {
            View loadFrame = findViewById(R.id.LoadFrame);
            loadFrame.setVisibility(View.GONE);
            loadFrame.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_disappear));

            // Each button label is a format string filled with the price of its product id.
            Billing.Product product = products.get("ru.android.ralderia.generous.0");
            donateGenerous.setText(getString(R.string.tip_generous, product.getPrice()));

            product = products.get("ru.android.ralderia.massive.0");
            donateMassive.setText(getString(R.string.tip_massive, product.getPrice()));

            product = products.get("ru.android.ralderia.amazing.0");
            donateAmazing.setText(getString(R.string.tip_amazing, product.getPrice()));

            product = products.get("ru.android.ralderia.gigantic.0");
            donateGigantic.setText(getString(R.string.tip_gigantic, product.getPrice()));
        }
    }

    @Override
    public void onPurchaseError(String s) {

        // Closes the progress dialog opened in onClick, then shows the billing error text.
        ErrorHandler.hideDialog(this, "Progress");
        ErrorHandler.showMessage(this, s, R.string.close);
    }

    @Override
    public void onPurchaseFinished() {
        ErrorHandler.hideDialog(this, "Progress");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Billing gets the result first; the superclass sees it only when Billing does not handle
        // it.
        if (!Billing.getInstance().handleActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.BtnDonate0:
                // Each tap logs the product id, starts the purchase, and shows progress until a
                // Billing callback closes it.
                logEvent("ru.android.ralderia.generous.0");
                Billing.getInstance().purchase("ru.android.ralderia.generous.0");
                ErrorHandler.showProgress(this, "Progress");
                break;
            case R.id.BtnDonate1:
                logEvent("ru.android.ralderia.massive.0");
                Billing.getInstance().purchase("ru.android.ralderia.massive.0");
                ErrorHandler.showProgress(this, "Progress");
                break;
            case R.id.BtnDonate2:
                logEvent("ru.android.ralderia.amazing.0");
                Billing.getInstance().purchase("ru.android.ralderia.amazing.0");
                ErrorHandler.showProgress(this, "Progress");
                break;
            case R.id.BtnDonate3:
                logEvent("ru.android.ralderia.gigantic.0");
                Billing.getInstance().purchase("ru.android.ralderia.gigantic.0");
                ErrorHandler.showProgress(this, "Progress");
                break;
            case R.id.BtnDonateNo:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.donate_view);
        // A touch outside closes the screen, and the window spans the full width while its height
        // wraps the content.
        setFinishOnTouchOutside(true);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        donateGenerous = (Button) findViewById(R.id.BtnDonate0);
        donateGenerous.setOnClickListener(this);

        donateMassive = (Button) findViewById(R.id.BtnDonate1);
        donateMassive.setOnClickListener(this);

        donateAmazing = (Button) findViewById(R.id.BtnDonate2);
        donateAmazing.setOnClickListener(this);

        donateGigantic = (Button) findViewById(R.id.BtnDonate3);
        donateGigantic.setOnClickListener(this);

        Button donateNo = (Button) findViewById(R.id.BtnDonateNo);
        donateNo.setOnClickListener(this);

        // setTextAlignment exists only from API 17, so older devices keep the alignment set in the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            TextView txtDonate = (TextView) findViewById(R.id.TextDonate);
            txtDonate.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // These two stay hidden; onProductsLoaded still sets their text but never shows them.
        donateGenerous.setVisibility(View.GONE);
        donateMassive.setVisibility(View.GONE);

        // Must come after the buttons are bound, since onProductsLoaded writes to them.
        Billing.getInstance().start(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("Dismiss BuyDialog");
        // Pairs with the start call in onCreate.
        Billing.getInstance().release();
    }
}
