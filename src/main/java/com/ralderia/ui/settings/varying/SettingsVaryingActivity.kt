/*
 * Binds a VaryingSettingsViewModel to the activity_settings_varying layout in observeEvents and
 * hands it to the common injector in hideLoading.
 */
package com.ralderia.ui.settings.varying

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import com.ralderia.app.R
import com.ralderia.app.databinding.SettingsVaryingBinding

class SettingsVaryingActivity : BaseActivity<VaryingSettingsViewModel, SettingsVaryingBinding>() {

    @get:LayoutRes
    override val layoutRes: Int = R.layout.activity_settings_varying

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.varyingViewModel = viewModel
    }

    override fun hideLoading() {
        commonInjector.injectVaryingSettings(viewModel)
    }

    override fun createViewModel(): VaryingSettingsViewModel =
            ViewModelProviders.of(this).get(VaryingSettingsViewModel::class.java)
}
