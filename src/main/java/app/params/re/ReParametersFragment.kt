package app.params.re

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.DetailBinding

class ReParametersFragment : BaseDialogFragment<AdvancedParamsViewModel, DetailBinding>() {
  companion object {
    fun newInstance() = ReParametersFragment()
  }

  override val viewModel: AdvancedParamsViewModel
    get() = ViewModelProviders.of(this).get(
      AdvancedParamsViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_re

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectHistoryScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.itemModel = viewModel
  }

}
