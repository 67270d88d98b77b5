/*
 * Hosts the main screen: a tabbed pager whose tabs are shown or hidden by the view model's
 * enclosure state, plus a navigation drawer whose menu follows the login state. observeEvents
 * wires up the pager, the tabs, the drawer toggle and the LiveData observers. Menu and drawer
 * selections start activities, go through Navigator, or raise dialogs. Dialog results come back
 * through onButtonClick and onTextEntered, which save or rename the project or compose a support
 * email. View-model events arrive in onMessage and open the presentation or splash screen.
 */
package com.ralderia.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import api.client.DataRepository
import app.graph.types.EnclosureType
import app.graph.types.EnclosureSpecs.isVentedType
import app.navigation.Navigator
import app.navigation.ScreenNavigator
import app.ui.base.BaseActivity
import app.ui.base.MainViewModel as BaseViewModel
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.ralderia.app.AlertDialogFragment
import com.ralderia.app.LoginActivity
import com.ralderia.app.R
import com.ralderia.app.RegisterActivity
import com.ralderia.app.ReviewReminderDialog
import com.ralderia.app.TextInputDialog
import com.ralderia.app.ViewProfileActivity
import com.ralderia.app.databinding.MainBinding3
import com.ralderia.app.findvolume.FindVolumeActivity
import com.ralderia.ui.graphs.GraphsViewModel
import com.ralderia.ui.manufacturers.ManufacturersActivity
import com.ralderia.ui.settings.SettingsActivity

class MainTabsActivity : BaseActivity<MainViewModel, MainBinding3>(),
        NavigationView.OnNavigationItemSelectedListener,
        AlertDialogFragment.AlertListener,
        TextInputDialog.TextInputListener {

    init {
        setShowTitle(true)
        setShowUpArrow(false)
    }

    override val layoutRes: Int = R.layout.activity_main

    /**
     * ViewModelProviders scopes the model to this activity, so it survives configuration changes.
     */
    override fun createViewModel() = ViewModelProviders.of(this).get(MainViewModel::class.java)

    override fun hideLoading() {
        // Passes the view model to commonInjector instead of touching any loading view.
        commonInjector.inject(viewModel)
    }

    override fun setupMenu(menu: Menu) {
        menuInflater.inflate(R.menu.menu_main, menu)
    }

    override fun onMessage(message: BaseViewModel.ViewEvent) {
        super.onMessage(message)
        when (message.target) {
            MainViewModel.newRequestCode -> ScreenNavigator.openPresentation(this)
            // The payload must be an Int, or this cast throws ClassCastException.
            MainViewModel.closeRequestCode -> Navigator.openSplash(this, message.payload as Int)
        }
    }

    override fun checkStartup() {
        super.checkStartup()
        // Runs after the base startup check, so the view model is attached only once that has
        // completed.
        viewModel.attachView(this, false)
    }

    override fun onBackPressed() {
        // An open drawer takes the back press and only closes, so the activity is not left on that
        // press.
        if (dataBinding.drawer.isDrawerOpen(GravityCompat.START)) {
            dataBinding.drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        // Set the adapter onto the view pager
        dataBinding.pager.adapter = MainPagerAdapter(this, supportFragmentManager)

        // Give the TabLayout the ViewPager
        dataBinding.tabs.setupWithViewPager(dataBinding.pager)
        // Only selecting tab index 4 is guarded; every other tab is freely selectable.
        dataBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 4) {
                    // isPaidMember must already hold a value when tab 4 is chosen, or the !!
                    // throws.
                    val isPro = viewModel.isPaidMember.value!!
                    if (!isPro) {
                        // After 200 ms, a non-paying user is moved back to tab 0 and shown the pro
                        // promotion.
                        dataBinding.pager.postDelayed({
                            dataBinding.pager.currentItem = 0
                            ScreenNavigator.openPromoPro(context)
                        }, 200)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        dataBinding.viewModel = viewModel

        val toggle = ActionBarDrawerToggle(
                this, dataBinding.drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        dataBinding.drawer.addDrawerListener(toggle)
        toggle.syncState()
        dataBinding.navView.setNavigationItemSelectedListener(this)
        // Each login change rebuilds the drawer menu, so the login and logout items stay in step
        // with the account state.
        viewModel.loggedIn.observe(this, Observer { loggedIn -> updateDrawerMenu(loggedIn) })
        viewModel.state.observe(this, Observer { updateTabVisibility(it) })
        // The review prompt is posted one second later on the main thread and may run after the
        // activity has stopped, so showReviewReminder rechecks the lifecycle.
        if (DataRepository.getInstance().shouldShowReviewPrompt()) {
            Handler(Looper.getMainLooper()).postDelayed({ this.showReviewReminder() }, 1000)
        }
    }

    private fun updateDrawerMenu(loggedIn: Boolean) {
        // The menu is cleared first, because inflateMenu adds to the existing items rather than
        // replacing them.
        dataBinding.navView.menu.clear()
        if (loggedIn) {
            dataBinding.navView.inflateMenu(R.menu.activity_left_menu_drawer_login)
        } else {
            dataBinding.navView.inflateMenu(R.menu.activity_left_menu_drawer)
        }
    }

    /**
     * Tabs 2 and 3 are hidden first and at most one is shown again. For example, a vented type
     * shows only tab 2, passive shows only tab 3, and any other type shows neither. The ?. calls
     * skip tabs that do not exist.
     */
    private fun updateTabVisibility(type: EnclosureType) {
        dataBinding.tabs.getTabAt(2)?.view?.visibility = View.GONE
        dataBinding.tabs.getTabAt(3)?.view?.visibility = View.GONE
        if (isVentedType(type)) {
            dataBinding.tabs.getTabAt(2)?.view?.visibility = View.VISIBLE
        } else if (type == EnclosureType.passive) {
            dataBinding.tabs.getTabAt(3)?.view?.visibility = View.VISIBLE
        }
    }

    private fun showReviewReminder() {
        // Showing a fragment dialog after the state is saved throws, so the reminder is dropped
        // unless the activity is at least STARTED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val reminder = ReviewReminderDialog()
            reminder.show(supportFragmentManager, "ReviewReminderFragment")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // New project is offered to everyone. Its confirmation is tagged settingsRequestCode, and
        // onButtonClick handles the answer.
        if (item.itemId == R.id.action_new_project) {
            showDialog(message = R.string.new_proj_sure, positiveButton = R.string.yes,
                    negativeButton = R.string.no, tag = MainViewModel.settingsRequestCode)
        } else if (viewModel.loggedIn.value == true) {
            when (item.itemId) {
                R.id.action_load_project -> Navigator.openProjects(this)
                R.id.action_save_project -> TextInputDialog.newInstance(
                        getString(R.string.project_type_name), viewModel.projectName.value
                        ?: "", "", 0).show(supportFragmentManager, "FIELD_FRAGMENT")
            }
        } else {
            viewModel.requestNavigateMain()
        }
        // The super result is returned whichever branch ran.
        return super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Entries that need a plain activity launch set this Intent. The others navigate or act
        // directly and leave it null.
        var intent: Intent? = null

        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.ShowLogin -> {
                showMessage("Menu-Show-Login")
                intent = Intent(this, LoginActivity::class.java)
            }

            R.id.ShowLogout -> {
                showMessage("Menu-Do-Logout")
                // Logout triggers loadUser; the drawer menu then changes only through the loggedIn
                // observer.
                viewModel.loadUser()
            }

            R.id.ShowRegister -> {
                showMessage("Menu-Show-Register")
                intent = Intent(this, RegisterActivity::class.java)
            }

            R.id.ShowAccount -> {
                showMessage("Menu-Show-Account")
                intent = Intent(this, ViewProfileActivity::class.java)
            }

            R.id.ShowSpeakers -> {
                showMessage("Menu-Show-Speakers")
                intent = Intent(this, ManufacturersActivity::class.java)
            }

            R.id.ShowChoice -> {
                showMessage("Menu-Show-Choice")
                intent = Intent(this, FindVolumeActivity::class.java)
            }

            R.id.ShowPlots -> {
                showMessage("Menu-Show-Plots")
                Navigator.openGraphs(this, null, GraphsViewModel.defaultType())
            }

            R.id.ShowVarying -> {
                showMessage("Menu-Show-Varying")
                Navigator.openVaryingGraphs(this)
            }

            R.id.ShowFavor -> {
                showMessage("Menu-Show-Favor")
                Navigator.openFavorites(this)
            }

            R.id.ShowSettings -> {
                showMessage("Menu-Show-Settings")
                intent = Intent(this, SettingsActivity::class.java)
            }

            R.id.ShowPRO -> {
                showMessage("Menu-Show-PRO")
                Navigator.openPro(this)
            }

            R.id.ShowMailUs -> {
                showMessage("Menu-Show-MailUs")
                showDialog(message = R.string.appeal_subject, positiveButton = R.string.error,
                        negativeButton = R.string.cancel_btn, neutralButton = R.string.suggestion, tag = 1)
            }

            R.id.ShowDiscuss -> {
                showMessage("Menu-Show-Discuss")
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/discuss"))
            }
        }

        // The drawer is closed before any launch, so it is already shut when the user returns.
        dataBinding.drawer.closeDrawer(GravityCompat.START)
        if (intent != null) {
            startActivity(intent)
        }

        // Returning true keeps the tapped item shown as selected.
        return true
    }

    override fun onTextEntered(dialog: TextInputDialog, text: String) {
        // Only a zero-length name is refused, so a name made only of spaces is still passed on.
        if (text.isEmpty()) {
            showDialog(message = R.string.project_type_name, positiveButton = R.string.close)
        } else {
            viewModel.renameProject(text)
        }
    }

    override fun onButtonClick(alert: AlertDialogFragment, button: Int) {
        if (alert.alertTag == MainViewModel.settingsRequestCode) {
            // For the new-project prompt, button 1 triggers saveProject and any other button does
            // nothing.
            if (button == 1) {
                viewModel.saveProject()
            }

        } else if (alert.alertTag == MainViewModel.projectRequestCode && button != 0) {
            val i = Intent(Intent.ACTION_SEND)
            // The mailto data and the rfc822 type narrow the chooser to email apps.
            i.data = Uri.parse("mailto:")
            i.type = "message/rfc822"
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@site.example"))

            // Button 1 fills in an error-report subject and text, and button 2 a suggestions
            // subject and text. Any other non-zero value sends the email with no subject or body.
            when (button) {
                1 -> {
                    i.putExtra(Intent.EXTRA_SUBJECT, "Found Error")
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.describe_problem))
                }

                2 -> {
                    i.putExtra(Intent.EXTRA_SUBJECT, "Wishes and Suggestions")
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.describe_future))
                }
            }

            try {
                startActivity(Intent.createChooser(i, getString(R.string.send_email)))
            } catch (ex: ActivityNotFoundException) {
                showDialog(message = R.string.email_client_not_found, positiveButton = R.string.close)
            }

        }
    }
}
