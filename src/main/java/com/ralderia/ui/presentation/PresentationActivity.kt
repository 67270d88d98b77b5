/*
 * Shows the presentation layout bound to a MeasureViewModel, which observeEvents hands to the
 * binding and hideLoading passes to the common injector.
 */
package com.ralderia.ui.presentation

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import com.ralderia.app.R
import com.ralderia.app.databinding.PresentationBinding

class PresentationActivity: BaseActivity<MeasureViewModel, PresentationBinding>() {

    init {
        // Set at construction, before any lifecycle callback runs.
        setShowUpArrow(false)
    }

    override fun observeEvents() {
        super.observeEvents()

        dataBinding.viewModel = viewModel
    }

    override fun hideLoading() {
        commonInjector.injectPresentation(viewModel)
    }

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.activity_presentation

    override fun createViewModel(): MeasureViewModel =
        ViewModelProviders.of(this).get(MeasureViewModel::class.java)

    /**
     * Because super is never called, the back key never closes this screen.
     */
    override fun onBackPressed() {
        // No action
    }
}
