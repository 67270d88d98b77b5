package app.params.rms

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.ResultBinding

class RmsParametersFragment : BaseDialogFragment<SpeakerViewModel, ResultBinding>() {
  companion object {
    fun newInstance() = RmsParametersFragment()
  }

  override val viewModel: SpeakerViewModel
    get() = ViewModelProviders.of(this).get(
      SpeakerViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_rms

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectProfileScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.viewModel = viewModel
  }

}
