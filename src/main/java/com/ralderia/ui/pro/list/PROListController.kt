/*
 * Binds the pro list view model to its layout and routes its result events. A success code opens
 * the limited pro screen, a failure code opens the pro screen, and any other target is left to the
 * base handling.
 */
package com.ralderia.ui.pro.list

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import app.navigation.Navigator
import app.navigation.ScreenNavigator
import app.ui.base.BaseActivity
import app.ui.base.MainViewModel
import com.ralderia.app.R
import com.ralderia.app.databinding.ProListBinding

class PROListController : BaseActivity<ProListViewModel, ProListBinding>() {

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.viewModel = viewModel
    }

    override fun hideLoading() {
        // PROPromoActivity uses the same editor injection for its own view model.
        commonInjector.injectEditor(viewModel)
    }

    override fun createViewModel(): ProListViewModel =
            ViewModelProviders.of(this).get(ProListViewModel::class.java)

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)

        when (message.target) {
            ProListViewModel.successCode -> ScreenNavigator.openLimitedPro(this)
            ProListViewModel.failureCode -> Navigator.openPro(this)
            else -> {}
        }
    }

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.activity_pro_list
}
