package app.parameters.vas

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.AbstractSimpleBinding

class VasParametersFragment : BaseDialogFragment<FsCalibrationViewModel, AbstractSimpleBinding>() {
  companion object {
    fun newInstance() = VasParametersFragment()
  }

  override val viewModel: FsCalibrationViewModel
    get() = ViewModelProviders.of(this).get(
      FsCalibrationViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_vas

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast
   * throws, so the dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectMainScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.simpleViewModel = viewModel
  }

}
