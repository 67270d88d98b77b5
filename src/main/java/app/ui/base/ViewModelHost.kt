/*
 * Defines the contract between a screen and its MainViewModel. ViewModelHostHelpers holds the
 * shared logic that the interface defaults and BaseViewModelFragment delegate to. When the host is
 * a LifecycleOwner, bindViewModel observes three LiveData streams: navigation targets, member
 * level for the ad, and the busy flag for the preloader. subscribeMessages observes the view
 * model's message stream on the main thread and keeps the Disposable in navigator until
 * dismissNavigator disposes it. dispatchMessage turns each event into an action: opening a screen,
 * showing a dialog or toast, or forwarding a choice to a listener, while button and dialog
 * callbacks flow back into the view model.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.navigation.Navigator
import app.alert.AlertFragment
import app.alert.AlertListener
import app.alert.AlertViewModel
import app.solmevia.SolmeViaFragment
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.ralderia.app.LoginRequiredDialogFragment
import com.ralderia.classes.UiHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

interface ViewModelHost<VM : MainViewModel> : ChoiceListener, AlertListener {
    val viewModel: VM
    /**
     * The layout resource that implementations such as BaseViewModelFragment inflate; the
     * interface gives it no default.
     */
    val layoutRes: Int

    /**
     * loadAd adds each entry as a keyword to the ad request, and null adds none.
     */
    val categories: List<String>?
    val adView: AdView?
    val preloaderView: View?
    val websiteUrl: String?
    var navigator: Disposable?

    fun context(): Context
    fun fragmentManager(): FragmentManager

    fun closeScreen()
    fun navigateToRoot()

    /**
     * Default handling for events from the message stream; an implementer that overrides it
     * bypasses dispatchMessage.
     */
    fun onMessage(message: MainViewModel.ViewEvent) {
        ViewModelHostHelpers.dispatchMessage(this, message)
    }

    fun onScrollToTop() {
        ViewModelHostHelpers.initPlatform(this)
    }

    /**
     * Lifecycle steps the hosts run; a screen overrides the ones it needs.
     */
    fun observeEvents() {
        // bindViewModel registers nothing unless the host is a LifecycleOwner.
        ViewModelHostHelpers.bindViewModel(this)
    }

    fun initViewModel() {}

    fun hideLoading() {}

    fun showLoading() {}

    fun checkStartup() {}

    /**
     * Pairs with pauseViewModel, which disposes the subscription this stores in navigator.
     */
    fun resumeViewModel() {
        ViewModelHostHelpers.subscribeMessages(this)
    }

    fun pauseViewModel() {
        ViewModelHostHelpers.dismissNavigator(this)
    }

    override fun onChoice(choice: MainViewModel.ViewMessage) {
        ViewModelHostHelpers.sendDialogMessage(this, choice)
    }

    override fun onButtonClick(tag: Int, button: AlertViewModel.ButtonType, userInfo: Any?) {
        ViewModelHostHelpers.sendButtonAction(this, tag, button, userInfo)
    }

    object ViewModelHostHelpers {
        fun <VM : MainViewModel> bindViewModel(j: ViewModelHost<VM>) {
            // The host itself is the owner, so for a fragment the observers last until the
            // fragment, not its view, is destroyed.
            if (j is LifecycleOwner) {
                j.viewModel.navigation.observe(
                    j,
                    { this.handleNavigationEvent(j, it) })

                j.viewModel.memberLevel.observe(j, { this.loadAd(j, it) })

                j.viewModel.busy.observe(
                    j,
                    { this.handleLoadingVisibility(j, it) })
            }

        }

        private fun <VM : MainViewModel> handleNavigationEvent(
            j: ViewModelHost<VM>,
            target: MainViewModel.NavigationTarget?
        ) {
            // Null values are ignored, and so are targets other than the three listed below.
            if (target == null) return
            when (target) {
                MainViewModel.NavigationTarget.View -> j.navigateToRoot()
                MainViewModel.NavigationTarget.Scenario -> j.closeScreen()
                MainViewModel.NavigationTarget.ToTop -> j.onScrollToTop()
                else -> {}
            }
        }

        // A level of -1 hides the ad; 1 requests non-personalized ads
        private fun <VM : MainViewModel> loadAd(j: ViewModelHost<VM>, integer: Int?) {
            // Worked cases: null builds a request without extras and shows the view; 1 also adds
            // the npa extras; 0 or 2 request without extras; -1 skips the request and hides the
            // view.
            if (integer == null || integer != -1) {
                if (j.adView != null) {
                    val builder = AdRequest.Builder()
                    if (integer != null && integer == 1) {
                        val extras = Bundle()
                        extras.putString("npa", "1")
                        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    }
                    // Every category string becomes a keyword, and websiteUrl, when set, becomes
                    // the content URL of the request.
                    j.categories?.let {
                        for (s in it) {
                            builder.addKeyword(s)
                        }
                    }

                    if (j.websiteUrl != null)
                        builder.setContentUrl(j.websiteUrl)


                    val adRequest = builder.build()


                    j.adView?.loadAd(adRequest)
                    j.adView?.bringToFront()

                    // For four known codes, failures are only printed to standard output; other
                    // codes and successful loads do nothing here.
                    j.adView?.adListener = (object : AdListener() {
                        override fun onAdFailedToLoad(errorCode: LoadAdError) {
                            when (errorCode.code) {
                                AdRequest.ERROR_CODE_INTERNAL_ERROR -> println("AD ERROR - ERROR_CODE_INTERNAL_ERROR")
                                AdRequest.ERROR_CODE_INVALID_REQUEST -> println("AD ERROR - ERROR_CODE_INVALID_REQUEST")
                                AdRequest.ERROR_CODE_NETWORK_ERROR -> println("AD ERROR - ERROR_CODE_NETWORK_ERROR")
                                AdRequest.ERROR_CODE_NO_FILL -> println("AD ERROR - ERROR_CODE_NO_FILL")
                            }
                        }
                    })


                }
            }
            // Runs for every level, including when no request was built, so -1 hides an existing
            // ad view; without an ad view the safe call does nothing.
            j.adView?.setVisibility(if (integer == null || integer != -1) View.VISIBLE else View.GONE)
        }

        private fun <VM : MainViewModel> handleLoadingVisibility(j: ViewModelHost<VM>, b: Boolean) {
            // True shows the preloader, and false sets GONE, the only state in which refreshMenu
            // allows back navigation.
            j.preloaderView?.setVisibility(if (b) View.VISIBLE else View.GONE)
        }

        fun <VM : MainViewModel> subscribeMessages(j: ViewModelHost<VM>) {
            // Each call overwrites navigator, so dismissNavigator can dispose only the latest
            // subscription. Events are delivered on the main thread because the handlers touch
            // views and fragments.
            j.navigator = j.viewModel.messages
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.handleMessage(j, it) }

        }

        private fun <VM : MainViewModel> handleMessage(
            j: ViewModelHost<VM>,
            message: MainViewModel.ViewEvent
        ) {
            j.onMessage(message)
        }

        fun <VM : MainViewModel> initPlatform(j: ViewModelHost<VM>) {
            // Scroll-to-top requests end here by opening the main tabs through Navigator with the
            // host's context.
            Navigator.openMainTabs(j.context())
        }

        fun <VM : MainViewModel> sendButtonAction(
            j: ViewModelHost<VM>,
            i: Int,
            button: AlertViewModel.ButtonType,
            o: Any?
        ) {
            // Passes the alert's tag, button type and payload unchanged to onButtonClick2.
            j.viewModel.onButtonClick2(i, button, o)
        }

        fun <VM : MainViewModel> sendDialogMessage(
            j: ViewModelHost<VM>,
            message: MainViewModel.ViewMessage
        ) {
            j.viewModel.onMessage(message)
        }

        fun <VM : MainViewModel> dispatchMessage(
            j: ViewModelHost<VM>,
            message: MainViewModel.ViewEvent
        ) {
            // Each target is compared with == against the values from MainViewModel's getters, and
            // the first match wins; an unmatched target does nothing.
            val target = message.target
            if (target == MainViewModel.getEventErrorDialog()) {
                Navigator.openLogin(j.context())
            } else if (target == MainViewModel.getEventRetry()) {
                Navigator.openRegister(j.context())
            } else if (target == MainViewModel.getEventNavigateMain()) {
                val dialog = LoginRequiredDialogFragment()
                dialog.show(j.fragmentManager(), "FRAG_NEED_AUTH")
            } else if (target == MainViewModel.getEventRefresh()) {
                Navigator.openPro(j.context())
            } else if (target == MainViewModel.getEventSetValue()) {

                // A null or non-Int payload makes this cast throw.
                val type = message.payload as Int
                val dialog = SolmeViaFragment.newInstance(type)
                dialog.show(j.fragmentManager(), "FRAG_DIALOG_PRO")
            } else if (target == MainViewModel.getEventShowMessage()) {
                // A non-String payload, null included, shows the toast with empty text.
                UiHelper.showErrorToast(
                    j.context(),
                    (if (message.payload is String) message.payload as String else ""),
                    Toast.LENGTH_LONG
                )
            } else if (target == MainViewModel.getEventLoadStart() || target == MainViewModel.getEventDialogMessage()) {
                // Non-fragment hosts do nothing for these two targets. A fragment whose parent is
                // a ChoiceListener sends to that parent. A top-level fragment sends to its
                // activity when the activity is a ChoiceListener. A parent that is not a listener
                // means nothing is sent, and the activity is not tried.
                if (j is Fragment) {
                    // Forward the dialog result to the parent fragment, or to the activity when there is none
                    var parentListener: ChoiceListener? = null
                    if ((j as Fragment).getParentFragment() != null) {
                        parentListener =
                            if ((j as Fragment).getParentFragment() is ChoiceListener) (j as Fragment).getParentFragment() as ChoiceListener?
                            else null
                    } else {
                        if ((j as Fragment).getActivity() is ChoiceListener) parentListener =
                            (j as Fragment).getActivity() as ChoiceListener?
                    }
                    // A target fragment, set by the screen that opened this one for its result,
                    // takes the result before the parent or the activity.
                    val resultTarget = (j as Fragment).targetFragment
                    if (resultTarget is ChoiceListener) parentListener = resultTarget
                    // The payload must be a MainViewModel.ViewMessage; nothing is sent when no
                    // listener was found.
                    parentListener?.onChoice(message.payload as MainViewModel.ViewMessage)

                    // Only the dialog-message target pops this screen afterwards; the load-start
                    // target forwards the choice without navigating.
                    if (message.target == MainViewModel.getEventDialogMessage())
                        j.navigateToRoot()
                }


            } else if (target == MainViewModel.getEventShowDialog()) {
                val dialogData = message.payload as AlertViewModel.AlertData
                val dialog = AlertFragment.newInstance(dialogData)
                // The host becomes the alert's target fragment with request code 0. The show tag
                // appends the alert's own tag, so tag 7 gives ALERT_FRAGMENT_7.
                if (j is Fragment)
                    dialog.setTargetFragment(j as Fragment?, 0)
                dialog.show(j.fragmentManager(), "ALERT_FRAGMENT_" + dialogData.tag)
            }
        }

        fun <VM : MainViewModel> dismissNavigator(j: ViewModelHost<VM>) {
            // Disposing leaves the Disposable in navigator, and disposing it again on a later call
            // has no further effect.
            j.navigator?.dispose()
        }
    }
}
