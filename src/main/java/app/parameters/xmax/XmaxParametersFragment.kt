package app.parameters.xmax

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.FragmentParamsXmaxBinding

class XmaxParametersFragment : BaseDialogFragment<VdCalibrationViewModel, FragmentParamsXmaxBinding>() {
  companion object {
    fun newInstance() = XmaxParametersFragment()
  }

  override val viewModel: VdCalibrationViewModel
    get() = ViewModelProviders.of(this).get(
      VdCalibrationViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_xmax

  /**
   * The cast fails unless the parent fragment implements AppInjectorHolder. It
   * must run before the model is used so the model gets its injected dependencies.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectDetailScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The binding variable is set after the base setup in observeEvents.
    dataBinding.simpleViewModel = viewModel
  }

}
