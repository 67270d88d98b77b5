/*
 * Base dialog fragment that builds an AlertDialog around a data-binding layout and hosts a view
 * model through ViewModelHost. onCreateDialog inflates the binding, initialises the view model and
 * calls onViewCreated itself. That call subscribes to events and, on a first start, runs
 * checkStartup and posts startObservers. onResume and onPause forward to the view model.
 */
package app.ui.base

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import app.ui.util.KeyboardUtilsKt
import app.alert.AlertViewModel
import com.google.android.gms.ads.AdView
import com.ralderia.app.App
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseDialogFragment<VM : MainViewModel, VDB : ViewDataBinding>
    : DialogFragment(),
    ViewModelHost<VM>,
    ActionLogger {

    /**
     * Abstract here, unlike the lazily created view models of the other bases; it must be usable
     * by the time onCreateDialog calls initViewModel.
     */
    abstract override val viewModel: VM
    lateinit var dataBinding: @UnsafeVariance VDB
    override var navigator: Disposable? = null

    /**
     * activity!! throws if the fragment is not attached, and the cast fails if the application is
     * not App.
     */
    protected val commonInjector: AppComponent by lazy {
        (activity!!.application as App).appComponent()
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
        return context!!
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun fragmentManager(): FragmentManager {
        return fragmentManager!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()

        if (!viewModel.isStarted) {
            checkStartup()
            Handler().postDelayed({ onStartupDone() }, 10)
        }
    }

    override fun onScrollToTop() {
        super.onScrollToTop()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if called before attachment; onCreateDialog runs only after the fragment is
        // attached.
        val context = context!!
        dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            layoutRes,
            null,
            false)
                as VDB
        dataBinding.lifecycleOwner = this

        initViewModel()

        // The dialog view is built here, so the view callback is triggered by hand
        val view = dataBinding.root
        // Passing null ignores any saved state; this runs observeEvents and the first-start check
        // before the AlertDialog below is created.
        onViewCreated(view, null)

        // Built on the host activity's context, and activity!! throws if the fragment is detached.
        return AlertDialog.Builder(activity!!)
            .setView(dataBinding.root)
            .create()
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

    override fun onPause() {
        super.onPause()
        pauseViewModel()
    }

    /**
     * Dismisses only this dialog after hiding the keyboard, whereas closeScreen finishes the whole
     * activity.
     */
    override fun navigateToRoot() {
        activity?.let { KeyboardUtilsKt.hideKeyboard(it) }
        dialog?.dismiss()
    }

    override fun logEvent(vararg params: Any?) {
        ActionLogger.ActionLoggerDefaultImpls.logEvent(this, *params)
    }

    private fun onStartupDone() {
        viewModel.startObservers()
    }
}
