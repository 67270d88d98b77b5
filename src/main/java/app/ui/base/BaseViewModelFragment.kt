/*
 * Serves as the shared base for screens that pair a data-bound layout with a MainViewModel. It
 * connects both to the ViewModelHost helpers. onCreateView inflates layoutRes into dataBinding.
 * onViewCreated finds the preloader, ad and toolbar views; while the view model is not yet
 * started, it also binds its LiveData, runs initData and starts its observers after a short delay.
 * onStart subscribes to the view model's message stream into navigator, and onDestroyView disposes
 * it. Back clicks, toolbar items, dialog buttons and choices go to the helper objects, which call
 * back into this fragment or its view model.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.AdView
import com.ralderia.app.AlertDialogFragment
import com.ralderia.app.App
import com.ralderia.app.R
import app.di.AppComponent
import app.alert.AlertViewModel
import app.ui.util.KeyboardUtilsKt
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseViewModelFragment<VM : MainViewModel, VDB : ViewDataBinding> : Fragment(),
    ViewModelHost<VM>, OptionsMenuHost, ActionLogger, AlertDialogHost {

    private val backButtonEnabled = true
    /**
     * Set only in onCreateView, so reading it, or binding, before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: VDB

    /** The same binding under the name the screens use. */
    val binding: VDB
        get() = dataBinding

    /**
     * Built by createViewModel on first access, which happens no later than the isStarted check in
     * onViewCreated; later reads return the same instance for this fragment object.
     */
    override val viewModel: VM by lazy {
        createViewModel()
    }

    protected abstract fun createViewModel(): VM

    /**
     * Hooks run when the view is created: onInitViews every time, initData before the first start.
     */
    protected open fun onInitViews() {}

    protected open fun initData() {}

    /**
     * Resolved on first use from the App application object, so the first read must happen while
     * the fragment is attached; requireActivity throws IllegalStateException otherwise.
     */
    protected val commonInjector: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun context(): Context {
        return requireContext()
    }

    override var navigator: Disposable? = null
    override var preloaderView: View? = null
    override var adView: AdView? = null
    protected var toolbar: Toolbar? = null
        private set

    override val categories: List<String>
        get() = listOf(
            getString(R.string.car_audio),
            getString(R.string.subwoofers),
            getString(R.string.speakers),
            getString(R.string.amplifiers),
            getString(R.string.car_stereo),
            getString(R.string.home_audio),
            getString(R.string.home_stereo)
        )

    /**
     * Requires the host activity to be a BaseActivity; any other activity makes the cast throw
     * ClassCastException.
     */
    protected fun pushFragment(fragment: Fragment) {
        (activity as BaseActivity<*, *>).addContentFragment(fragment)
    }

    override val websiteUrl: String
        get() = "https://audio-app.example"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups return null when the layout lacks the id, and every later use of the three
        // views checks for null first.
        preloaderView = view.findViewById(R.id.PreloaderScreen)
        adView = view.findViewById(R.id.adView)
        toolbar = view.findViewById(R.id.toolbar)
        onInitViews()
        // Data setup runs only while viewModel.isStarted is false. A recreated view on an already
        // started view model skips observeViewModel and initData and gets only onInitViews and the
        // toolbar setup.
        if (!viewModel.isStarted) {
            observeViewModel()
            initData()
            // The Handler is created on the main thread here, so startObservers runs there about
            // 10 ms later, after onViewCreated has returned and the observers above are in place.
            Handler().postDelayed({
                onDelayedStart()
            }, 10L)
        }
        // With a toolbar in the layout, the menu and back arrow are placed on it; without one, the
        // activity is asked to rebuild its own options menu.
        if (toolbar != null) {
            setupToolbar()
            if (shouldShowBackButton()) {
                toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
                toolbar?.setNavigationOnClickListener { onNavigationClick() }
            }
        } else {
            this.activity?.invalidateOptionsMenu()
        }

    }

    /**
     * Returns true unless a subclass overrides it, because backButtonEnabled is a fixed true.
     */
    protected open fun shouldShowBackButton(): Boolean {
        return backButtonEnabled
    }

    /**
     * The back arrow goes through refreshMenu, so it is ignored while the preloader shows and
     * otherwise pops one back-stack entry or finishes the activity.
     */
    private fun onNavigationClick() {
        refreshMenu()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vdb = DataBindingUtil.inflate<VDB>(inflater, layoutRes, container, false)
        dataBinding = vdb
        // The view lifecycle is the owner, so layout LiveData observers end when the view is
        // destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

    /**
     * Each start replaces navigator with a new subscription, and it is disposed in onDestroyView
     * rather than onStop.
     */
    override fun onStart() {
        super.onStart()
        observeMessages()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearNavigator()
    }

    open fun observeViewModel() {
        ViewModelHost.ViewModelHostHelpers.bindViewModel(this)
    }

    open fun observeMessages() {
        ViewModelHost.ViewModelHostHelpers.subscribeMessages(this)
    }

    open fun clearNavigator() {
        ViewModelHost.ViewModelHostHelpers.dismissNavigator(this)
    }

    override fun closeScreen() {
        this.activity?.finish()
    }

    override fun onMessage(message: MainViewModel.ViewEvent) {
        ViewModelHost.ViewModelHostHelpers.dispatchMessage(this, message)
    }

    override fun fragmentManager(): FragmentManager {
        return this.parentFragmentManager
    }

    override fun onScrollToTop() {
        ViewModelHost.ViewModelHostHelpers.initPlatform(this)
    }

    protected val screenSize: Pair<Double, Double>
        get() {
            val displayMetrics = DisplayMetrics()
            // getRealMetrics gives the full display size in pixels, system bars included, for the
            // current orientation.
            requireActivity().windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            val width = displayMetrics.widthPixels.toDouble()
            val height = displayMetrics.heightPixels.toDouble()
            return Pair(width, height)
        }

    protected val isTallScreen: Boolean
        get() {
            val (width, height) = this.screenSize
            // Example: 1080 by 2160 gives 2.0, which is above the threshold, so the result is
            // true; 1080 by 1920 gives about 1.78, so false. In landscape the ratio is below 1, so
            // the result is false.
            val k = height / width
            return k > 1.966666666666666666666666666666666666666
        }

    /**
     * Hides the soft keyboard when the fragment is attached, then pops the top entry of the parent
     * fragment manager; popBackStack is asynchronous, so the pop takes effect after this returns.
     */
    override fun navigateToRoot() {
        if (activity != null) {
            KeyboardUtilsKt.hideKeyboard(activity!!)
        }
        fragmentManager().popBackStack()
    }

    override fun refreshMenu() {
        // Ignore back navigation while the preloader is showing
        val preloader = preloaderView
        // A View.INVISIBLE preloader still blocks here, and only GONE lets the back action
        // through.
        if (preloader != null && preloader.visibility != View.GONE) {
            return
        }
        val fm = fragmentManager()
        // With back-stack entries, exactly one is popped; with none, the whole activity finishes.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    override fun logEvent(vararg args: Any?) {
        ActionLogger.ActionLoggerDefaultImpls.logEvent(this, *args)
    }

    override fun showDialog(contentResId: Int, positiveButtonResId: Int, positiveResId: Int, negativeButtonResId: Int, negativeResId: Int, buttonTag: Int, tag: String?) {
        AlertDialogHost.AlertDialogHostDefaultImpls.showAlertDialog(this, contentResId, positiveButtonResId, positiveResId, negativeButtonResId, negativeResId, buttonTag, tag)
    }

    override fun onButtonClick(target: AlertDialogFragment?, buttonTag: Int) {
        AlertDialogHost.AlertDialogHostDefaultImpls.onAlertButton(this, target, buttonTag)
    }

    /**
     * Inflates the menu only when getMenuRes is non-zero and then lets prepareMenu adjust it. Item
     * clicks go to onOptionsItemSelected, the same handler the activity options menu uses.
     */
    fun setupToolbar() {
        if (menuRes != 0) {
            toolbar?.inflateMenu(menuRes)
            toolbar?.menu?.let {
                prepareMenu(it)
            }

        }

        toolbar?.setOnMenuItemClickListener { menuItem ->
            onToolbarItemSelected(menuItem)
        }

    }

    private fun onToolbarItemSelected(item: MenuItem): Boolean {
        return onOptionsItemSelected(item)
    }

    override fun getMenuRes(): Int {
        return OptionsMenuHost.OptionsMenuHostDefaultImpls.getMenuRes(this)
    }

    override fun prepareMenu(menu: Menu) {
        OptionsMenuHost.OptionsMenuHostDefaultImpls.prepareMenu(this, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return onOptionsItemSelected(item)
    }

    override fun onChoice(message: MainViewModel.ViewMessage) {
        ViewModelHost.ViewModelHostHelpers.sendDialogMessage(this, message)
    }

    override fun onButtonClick(buttonTag: Int, type: AlertViewModel.ButtonType, payload: Any?) {
        ViewModelHost.ViewModelHostHelpers.sendButtonAction(this, buttonTag, type, payload)
    }

    /**
     * Called only from the delayed post in onViewCreated, so it runs on the main thread and only
     * on the path where isStarted was false.
     */
    private fun onDelayedStart() {
        viewModel.startObservers()
    }
}
