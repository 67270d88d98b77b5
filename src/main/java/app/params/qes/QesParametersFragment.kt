package app.params.qes

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.ParamsQesBinding

class QesParametersFragment : BaseDialogFragment<SpeakerEditorViewModel, ParamsQesBinding>() {
  companion object {
    fun newInstance() = QesParametersFragment()
  }

  override val viewModel: SpeakerEditorViewModel
    get() = ViewModelProviders.of(this).get(
      SpeakerEditorViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_qes

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectExportScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.viewModel = viewModel
  }

}
