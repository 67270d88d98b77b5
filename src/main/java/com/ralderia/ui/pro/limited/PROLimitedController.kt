/*
 * Shows the limited pro offer as a list whose cells are filled by CellBinder, and turns the
 * store's result events into alert dialogs. After startup the store is asked to navigate from this
 * activity. A success code and a failure code each show their own message with a single close
 * button, and pressing button 1 on that dialog closes the screen. Products are reloaded whenever
 * the activity is destroyed.
 */
package com.ralderia.ui.pro.limited

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import app.ui.base.MainViewModel
import app.ui.base.adapters.ListAdapter
import com.ralderia.app.AlertDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.AbstractLimitedProBinding

/**
 * Экран лимитированной версии pro.
 */
class PROLimitedController: BaseActivity<LimitedProStore, AbstractLimitedProBinding>() {

    override fun observeEvents() {
        super.observeEvents()

        dataBinding.setLimitedPro(viewModel)

        dataBinding.limitedProList.adapter = ListAdapter(
                layoutRes = R.layout.cell_limited_pro,
                binder = CellBinder
        )
    }

    override fun hideLoading() {
        commonInjector.injectProLimited(viewModel)
    }

    override fun checkStartup() {
        super.checkStartup()
        viewModel.navigateTo(this)
    }

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.fragment_limited_pro

    override fun createViewModel(): LimitedProStore =
            ViewModelProviders.of(this).get(LimitedProStore::class.java)

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)

        when (message.target) {
            LimitedProStore.successCode -> {
                showAlertDialog(
                        message = R.string.pro_limited_success,
                        btnNeutral = R.string.close
                )
            }

            LimitedProStore.failureCode -> {
                showAlertDialog(
                        message = R.string.pro_limited_exist,
                        btnNeutral = R.string.close
                )
            }
        }
    }

    override fun onButtonClick(alert: AlertDialogFragment, button: Int) {
        // Only button 1 closes the screen; any other button does nothing here.
        if (button == 1) {
            closeScreen()
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, configuration changes included, because isFinishing is not
        // checked.
        viewModel.reloadProducts()
        super.onDestroy()
    }
}
