/*
 * Base bottom-sheet dialog that builds its data-binding content in setupDialog and attaches a
 * BottomSheetBehavior to the container holding it. It hosts a view model through ViewModelHost.
 * BottomSheetDismissCallback dismisses the dialog when the sheet is hidden; on every other state
 * change or slide it calls positionBackground, which moves an optional background view set by
 * subclasses. The same realignment is also posted after layout and after each loading change.
 * closeScreen finishes the host activity, while navigateToRoot only dismisses this sheet.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralderia.app.App
import com.ralderia.app.R
import com.ralderia.classes.UiHelper
import app.di.AppComponent
import app.ui.util.KeyboardUtilsKt
import app.alert.AlertViewModel
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseBottomSheet<VM : MainViewModel, VDB : ViewDataBinding>
    : BottomSheetDialogFragment(),
    ViewModelHost<VM>,
    ActionLogger {

    private var behavior: BottomSheetBehavior<*>? = null
    private var backgroundView: View? = null

    override val viewModel: VM by lazy { createViewModel() }

    protected abstract fun createViewModel(): VM
    lateinit var dataBinding: @UnsafeVariance VDB
    override var navigator: Disposable? = null

    /**
     * Drawable applied to the sheet's container in setupDialog; subclasses override it to change
     * the look.
     */
    open val backgroundResource: Int
        get() = R.drawable.bg_bottom_sheet_gray

    /**
     * Needs the fragment attached, since requireActivity throws otherwise; the cast fails if the
     * application is not App.
     */
    protected val commonInjector: AppComponent by lazy {
        (requireActivity().application as App).appComponent()
    }

    override val adView: AdView?
        get() = null

    override val preloaderView: View?
        get() = null

    override val categories: List<String>?
        get() = null

    override val websiteUrl: String?
        get() = null

    override fun context(): Context {
        return requireContext()
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun fragmentManager(): FragmentManager {
        return parentFragmentManager
    }

    /**
     * The hidden state dismisses the dialog, so swiping the sheet away closes it; every other
     * state and every slide step realigns the background.
     */
    class BottomSheetDismissCallback(
        private val dialog: Dialog,
        private val sheet: BaseBottomSheet<*, *>
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> dialog.dismiss()
                else -> sheet.positionBackground(bottomSheet)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            sheet.positionBackground(bottomSheet)
        }
    }

    override fun onScrollToTop() {
        super.onScrollToTop()
    }

    override fun onResume() {
        super.onResume()
        resumeViewModel()
    }

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
    }

    override fun onButtonClick(tag: Int, button: AlertViewModel.ButtonType, userInfo: Any?) {
        super.onButtonClick(tag, button, userInfo)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(requireContext()),
            layoutRes,
            null,
            false
        ) as VDB
        dataBinding.lifecycleOwner = this

        initViewModel()
        // The root gets a parent only from this call, which places it in the sheet container; that
        // container then receives the background and the behavior.
        dialog.setContentView(dataBinding.root)
        val frameLayout = dataBinding.root.parent as View
        frameLayout.setBackgroundResource(backgroundResource)
        // BottomSheetBehavior.from throws IllegalArgumentException if the container carries no
        // such behavior.
        behavior = BottomSheetBehavior.from(dataBinding.root.parent as View)
        behavior!!.setBottomSheetCallback(BottomSheetDismissCallback(dialog, this))
        UiHelper.runOnLayout(frameLayout) { onBackgroundLaidOut(frameLayout) }
        observeEvents()

        // Unlike the activity, checkStartup runs at once here and only startObservers is posted 10
        // ms later.
        if (!viewModel.isStarted) {
            checkStartup()
            Handler().postDelayed({ onStartupDone() }, 10)
        }

        // Every loading emission, including a current value delivered on observe, posts a
        // realignment 200 ms later.
        viewModel.loading.observe(this) {
            Handler().postDelayed({ repositionBackgroundLater(frameLayout) }, 200)
        }
    }

    private fun onBackgroundLaidOut(view: View) {
        Handler().postDelayed({ repositionBackground(view) }, 100)
    }

    private fun repositionBackground(view: View) {
        positionBackground(view)
    }

    private fun repositionBackgroundLater(view: View) {
        positionBackground(view)
    }

    override fun onPause() {
        super.onPause()
        pauseViewModel()
    }

    /**
     * Hides the keyboard through the host activity, then dismisses only this sheet and leaves the
     * activity open.
     */
    override fun navigateToRoot() {
        activity?.let { KeyboardUtilsKt.hideKeyboard(it) }
        dialog?.dismiss()
    }

    override fun logEvent(vararg params: Any?) {
        ActionLogger.ActionLoggerDefaultImpls.logEvent(this, *params)
    }

    // Keeps the background view aligned with the top edge of the sheet
    protected open fun positionBackground(view: View) {
        // Does nothing until setBackgroundView supplies a view. Example: container height 2000,
        // sheet y 1200 and background height 300 give y = 500. A duration of 0 makes the move
        // immediate.
        if (backgroundView != null)
            backgroundView?.animate()
                ?.y((view.parent as View).height - view.y - backgroundView!!.height)
                ?.setDuration(0)
                ?.start()
    }

    protected fun setBackgroundView(value: View?) {
        backgroundView = value
    }

    private fun onStartupDone() {
        viewModel.startObservers()
    }
}
