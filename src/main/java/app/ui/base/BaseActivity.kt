/*
 * Base activity that inflates a data-binding layout and finds a toolbar, preloader and ad banner
 * by id. It also hosts a view model through ViewModelHost. onCreate runs the setup in a fixed
 * order and, on a first start, shows loading and posts the view model's startup; onResume and
 * onPause forward to the view model. Fragments are pushed with a back-stack name equal to their
 * tag, which lets currentFragment find the top screen and route options-menu building and item
 * clicks to it. Dialogs raised through showDialog answer through the AlertListener callbacks.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import app.alert.AlertViewModel
import com.google.android.gms.ads.AdView
import com.ralderia.app.App
import com.ralderia.app.AlertDialogFragment
import com.ralderia.app.R
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseActivity<VM : MainViewModel, VDB : ViewDataBinding>
    : AppCompatActivity(),
    ViewModelHost<VM>,
    ActionLogger,
    AlertDialogFragment.AlertListener {

    protected var toolbar: Toolbar? = null
        private set
    /**
     * Back-stack entries above this count keep back presses inside onBackPressed; at or below it,
     * back goes to the default handling, which with 0 means an empty stack.
     */
    protected open val backStackBaseCount: Int = 0
    /**
     * Both flags are read only once in onCreate, so a subclass must call setShowUpArrow or
     * setShowTitle before calling super.onCreate for them to take effect.
     */
    private var showUpArrow = true
    private var showTitle = false
    private var preloaderScreen: View? = null
    private var adBanner: AdView? = null

    lateinit var dataBinding: @UnsafeVariance VDB

    /**
     * Created on first access through the subclass's createViewModel; onCreate reaches it at the
     * latest when it checks isStarted.
     */
    override val viewModel: VM by lazy { createViewModel() }

    protected abstract fun createViewModel(): VM

    override val adView: AdView?
        get() = adBanner
    override val preloaderView: View?
        get() = preloaderScreen
    override var navigator: Disposable? = null

    /**
     * Resolved only when first read, after the activity is attached; the cast throws
     * ClassCastException if the application is not App.
     */
    protected val commonInjector: AppComponent by lazy { (application as App).appComponent() }

    /** The app component under the name the component-building screens use. */
    protected val baseComponent: AppComponent
        get() = commonInjector

    override fun fragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun context(): Context {
        return this
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Built from string resources on every read, so the names follow the current locale while the
     * order stays fixed.
     */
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
     * Runs on a later main-looper message posted from onCreate; observers start before
     * checkStartup.
     */
    private fun postStartup() {
        viewModel.startObservers()
        checkStartup()
    }

    override val websiteUrl: String?
        get() = "https://shop.example"

    /**
     * Looks up the top entry's name as a fragment tag. This only finds it because
     * addFragmentWithTag uses the same string for both. On an empty back stack it is the root
     * fragment that a host shows in ContentFragment, if any.
     */
    protected val currentFragment: Fragment?
        get() =
            if (supportFragmentManager.backStackEntryCount == 0)
                supportFragmentManager.findFragmentById(R.id.ContentFragment)
            else {
                val backStack = supportFragmentManager
                    .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                // Example: after addContentFragment twice, the top entry is named FRAGMENT-1, the
                // same string that was used as the tag, so this returns the second fragment.
                supportFragmentManager.findFragmentByTag(backStack.name)
            }

    /**
     * Null when the top fragment does not implement OptionsMenuHost, which makes
     * onCreateOptionsMenu fall back to setupMenu.
     */
    protected val currentScreen: OptionsMenuHost?
        get() = currentFragment as? OptionsMenuHost

    override fun onBackPressed() {
        // Back presses are ignored while the preloader covers the screen
        if (preloaderScreen != null && preloaderScreen?.visibility == View.VISIBLE)
            return

        // With entries above the base count, the press only asks the top screen to refresh its
        // menu and is not passed to super.
        if (supportFragmentManager.backStackEntryCount > backStackBaseCount) {
            currentScreen?.refreshMenu()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast to VDB is unchecked because the type is erased, so a layoutRes with another
        // binding class fails only where a typed member is used.
        dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            layoutRes,
            null,
            false
        ) as VDB
        // Set before the root is shown so LiveData bound in the layout follows this activity's
        // lifecycle.
        dataBinding.lifecycleOwner = this
        setContentView(dataBinding.root)

        // These lookups must come after setContentView, since findViewById searches the content
        // view; any of the three may be absent and then stays null.
        preloaderScreen = findViewById(R.id.PreloaderScreen)
        adBanner = findViewById(R.id.adView)
        toolbar = findViewById(R.id.toolbar)
        // The action bar must exist before the title and up-arrow flags below can be applied to
        // it.
        toolbar?.let { setSupportActionBar(it) }

        supportActionBar?.setDisplayShowTitleEnabled(showTitle)
        if (showUpArrow)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        observeEvents()

        initViewModel()

        // Only on a first start: hideLoading then showLoading resets the preloader, and
        // postStartup runs on a later looper message, after onCreate returns.
        if (!viewModel.isStarted) {
            hideLoading()
            showLoading()
            Handler().postDelayed({ postStartup() }, 10)
        }
    }

    override fun onScrollToTop() {
        super.onScrollToTop()
    }

    override fun onResume() {
        super.onResume()
        resumeViewModel()
    }

    override fun onPause() {
        super.onPause()
        pauseViewModel()
    }

    protected open fun setupMenu(menu: Menu) {}

    /**
     * Final, so subclasses customise through setupMenu or through the top screen's menuRes and
     * prepareMenu; a current screen with menuRes 0 leaves the menu empty and setupMenu is not
     * called.
     */
    override final fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (currentScreen != null) {
            if (currentScreen?.menuRes != 0) {
                val inflater = menuInflater
                inflater.inflate(currentScreen!!.menuRes, menu)
                currentScreen?.prepareMenu(menu)
            }
        } else {
            setupMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The top screen decides the return value; home also triggers onBackPressed, so for home
        // this returns false unless the screen handled it too.
        val result = currentScreen?.onMenuItemSelected(item) ?: false
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return result
    }

    protected fun setShowUpArrow(value: Boolean) {
        showUpArrow = value
    }

    protected fun setShowTitle(value: Boolean) {
        showTitle = value
    }

    override fun navigateToRoot() {
        finish()
    }

    override fun onButtonClick(alert: AlertDialogFragment, buttonId: Int) {}

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
    }

    override fun onChoice(choice: MainViewModel.ViewMessage) {
        super.onChoice(choice)
    }

    override fun onButtonClick(tag: Int, button: AlertViewModel.ButtonType, userInfo: Any?) {
        super.onButtonClick(tag, button, userInfo)
    }

    override fun logEvent(vararg params: Any?) {
        ActionLogger.ActionLoggerDefaultImpls.logEvent(this, *params)
    }

    /** The activity itself, for screens that read it as a property. */
    protected val context: Context
        get() = this

    /** Reports a user action to analytics, as the classic screens' showMessage does. */
    protected fun showMessage(action: String) {
        ActionLogger.ActionLoggerDefaultImpls.logAction(this, action)
    }

    /**
     * Shows an AlertDialogFragment with the given string ids (0 leaves a part out); its button
     * clicks come back to onButtonClick(alert, button) with alert.alertTag == tag.
     */
    fun showDialog(title: Int = 0, message: Int = 0, positiveButton: Int = 0, negativeButton: Int = 0,
                   neutralButton: Int = 0, tag: Int = 0) {
        // An id of 0 maps to an empty string instead of calling getString.
        fun text(id: Int) = if (id != 0) getString(id) else ""
        // Arguments are reordered to match newInstanceWithAll: negative, positive, neutral, title,
        // message, tag.
        AlertDialogFragment.newInstanceWithAll(text(negativeButton), text(positiveButton), text(neutralButton),
            text(title), text(message), tag).show(supportFragmentManager, "ALERT_FRAGMENT")
    }

    /** showDialog under the button names some screens use. */
    fun showAlertDialog(title: Int = 0, message: Int = 0, btnPositive: Int = 0, btnNegative: Int = 0,
                        btnNeutral: Int = 0, tag: Int = 0) {
        showDialog(title, message, btnPositive, btnNegative, btnNeutral, tag)
    }

    fun addFragment(
        containerId: Int, fragment: Fragment,
        inAnimation: Int, outAnimation: Int
    ) {
        // The tag is FRAGMENT- plus the back-stack size before this add, so the first push gets
        // FRAGMENT-0 and the next gets FRAGMENT-1.
        addFragmentWithTag(
            containerId,
            fragment,
            "FRAGMENT-${supportFragmentManager.backStackEntryCount}",
            inAnimation,
            outAnimation
        )
    }

    fun addFragmentWithTag(
        containerId: Int,
        fragment: Fragment,
        sName: String,
        inAnimation: Int,
        outAnimation: Int) {

        // A value of 0 picks the default for each slot. A non-zero outAnimation is used for exit,
        // pop-enter and pop-exit alike, while inAnimation only sets enter.
        val transaction = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                if (inAnimation == 0) R.anim.def_fragment_in else inAnimation,
                if (outAnimation == 0) R.anim.def_fragment_exit else outAnimation,
                if (outAnimation == 0) R.anim.def_fragment_pop_enter else outAnimation,
                if (outAnimation == 0) R.anim.def_fragment_out else outAnimation
            )

        // replace removes whatever is in the container. Using the tag as the back-stack name keeps
        // currentFragment's lookup working. commit is asynchronous, so a back-stack count read
        // right after may not include this entry yet.
        transaction.replace(containerId, fragment, sName)
        transaction
            .addToBackStack(sName)
            .commit()
    }

    /**
     * Uses the default animations on the ContentFragment container, which currentFragment reads
     * directly when the back stack is empty.
     */
    fun addContentFragment(fragment: Fragment) {
        addFragment(R.id.ContentFragment, fragment, 0, 0)
    }
}
