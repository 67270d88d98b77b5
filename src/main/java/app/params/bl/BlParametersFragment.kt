package app.params.bl

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.FormBinding2

class BlParametersFragment : BaseDialogFragment<SpeakerParamsViewModel, FormBinding2>() {
  companion object {
    fun newInstance() = BlParametersFragment()
  }

  override val viewModel: SpeakerParamsViewModel
    get() = ViewModelProviders.of(this).get(
      SpeakerParamsViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_bl

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectTestSetupScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.viewModel = viewModel
  }

}
