package app.params.mms

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.HeaderBinding

class MmsParametersFragment : BaseDialogFragment<ModeSettingsViewModel, HeaderBinding>() {
  companion object {
    fun newInstance() = MmsParametersFragment()
  }

  override val viewModel: ModeSettingsViewModel
    get() = ViewModelProviders.of(this).get(
      ModeSettingsViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_mms

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectSettingsScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.headerViewModel = viewModel
  }

}
