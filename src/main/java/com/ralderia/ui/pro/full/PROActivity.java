/*
 * Shows the PRO purchase screen: a five-page feature pager with a page indicator, plus buy,
 * check/restore and close buttons. PROPresenter reports the product and the purchase state. Each
 * is stored both in the activity and in the PROStatePresenter view state, and the buy button text
 * is set only once both are known. Buy starts a purchase only when nonPersonalizedAds is set, PRO
 * is not owned and a product has arrived; when the flag is false it shows the default alert
 * instead. Alert callbacks tell the thanks dialog (tag 1) apart from the force-bind prompt (tag
 * 2).
 */
package com.ralderia.ui.pro.full;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.model2.ProductItem;
import app.di.AppComponent;
import app.navigation.Navigator;
import app.ui.base.AdBannerActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralderia.app.AlertDialogFragment;
import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;
import com.ralderia.classes.PagerViewIndicator;
import com.ralderia.classes.UiHelper;

public class PROActivity extends AdBannerActivity<PROView, PROPresenter, PROStatePresenter> implements PROView, AlertDialogFragment.AlertListener {
    PROPagerAdapter pagerAdapter;

    @BindView(R.id.Pager)
    ViewPager rPager;

    @BindView(R.id.Pages)
    PagerViewIndicator rPages;

    @BindView(R.id.Buy)
    Button rBuy;

    @BindView(R.id.NoPayment)
    View noPaymentView;

    @BindView(R.id.NoPaymentText)
    TextView noPaymentText;

    // -1 until the presenter reports a state; 1000 means PRO is already owned
    int purchaseState = -1;
    ProductItem purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        // Connects the presenter's purchase flow to this view; onDestroy undoes this through
        // unbindView before super.onDestroy.
        presenter.bindView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void initialize() {
        ((AppComponent) getAppComponent()).injectProFull(presenter);
    }

    @OnClick(R.id.Close)
    @Override
    public void Close() {
        finish();
    }

    @OnClick({R.id.CheckPurchase, R.id.Restore})
    public void checkPurchase() { presenter.checkPurchaseStatus(false); }

    @OnClick(R.id.Buy)
    public void Buy() {
        if (nonPersonalizedAds) {
            // State 1000 means PRO is owned, so no second purchase starts. A null purchase means
            // product details have not arrived yet, so the click does nothing.
            if (purchaseState != 1000 && purchase != null) {
                presenter.buy(purchase);
            }
        } else {
            AlertUtils.showDefaultAlert(this);
        }
    }

    @Override
    public PROPresenter createPresenter() {
        return new PROPresenter();
    }

    @Override
    public PROStatePresenter createViewState() {
        return new PROStatePresenter();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Runs when setContentView in onCreate replaces the content, so the pager and indicator
        // are set up once the layout exists.
        pagerAdapter = new PROPagerAdapter(getSupportFragmentManager());
        rPager.setAdapter(pagerAdapter);
        rPager.setPageMargin((int) UiHelper.dpToPx(40.0F, this));
        rPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageSelected(int position) {
                rPages.setiSelectedPage(position);
            }
        });
        // The hardcoded count must match PROPagerAdapter.getCount(), which is also 5.
        rPages.setiPagesNumber(5);
    }

    @Override
    public void showPurchase(ProductItem item) {
        // Also stored in the view state so it can be replayed when the view reattaches.
        viewState.setPurchase(item);
        purchase = item;
        updateBuyButton();
    }

    @Override
    public void showPurchaseState(int state) {
        viewState.setState(state);
        purchaseState = state;
        updateBuyButton();
    }

    @Override
    public void showThanks() {
        AlertUtils.showSingleAlertCode(this, R.string.pro_sub_thanks, R.string.ok_btn, 1);
    }

    @Override
    public void showForceBind() {
        AlertUtils.showChooseAlertCode(this, R.string.pro_force_bind, R.string.cancel_btn, R.string.pro_force_bind_to_this, 2);
    }

    /**
     * Waits until both a state and a product are known. For example, state 1000 shows
     * pro_already_pro, and any other state shows pro_buy formatted with the product's price.
     */
    private void updateBuyButton() {
        if (purchaseState != -1 && purchase != null) {
            if (purchaseState == 1000) {
                rBuy.setText(R.string.pro_already_pro);
            } else {
                rBuy.setText(getString(R.string.pro_buy, purchase.getPrice()));
            }
        }
    }

    @Override
    public void showNoPayment(String text) {
        // Replaces the buy button with the no-payment panel and the text passed in from the
        // presenter.
        rBuy.setVisibility(View.GONE);
        noPaymentView.setVisibility(View.VISIBLE);
        noPaymentText.setText(text);
    }

    @Override
    public void onButtonClick(AlertDialogFragment dialog, int which) {
        // Tag 1 is the thanks alert and opens the main tabs whatever button was pressed. Tag 2 is
        // the force-bind prompt, where only which == 1 reruns the check with force set to true.
        switch (dialog.getAlertTag()) {
            case 1:
                Navigator.openMainTabs(this);
                break;
            case 2:
                if (which == 1) {
                    presenter.checkPurchaseStatus(true);
                }
                break;
        }
    }
}
