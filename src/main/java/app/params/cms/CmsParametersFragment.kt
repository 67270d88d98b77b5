package app.params.cms

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.StateBinding

class CmsParametersFragment : BaseDialogFragment<SpeakerParamsViewModel, StateBinding>() {
  companion object {
    fun newInstance() = CmsParametersFragment()
  }

  override val viewModel: SpeakerParamsViewModel
    get() = ViewModelProviders.of(this).get(
      SpeakerParamsViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_cms

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectReportScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.viewModel = viewModel
  }

}
