package app.params.mmd

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.CredentialsViewBinding

class MmdParametersFragment : BaseDialogFragment<MmsSdViewModel, CredentialsViewBinding>() {
  companion object {
    fun newInstance() = MmdParametersFragment()
  }

  override val viewModel: MmsSdViewModel
    get() = ViewModelProviders.of(this).get(
      MmsSdViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_mmd

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectFormScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.viewModel = viewModel
  }

}
