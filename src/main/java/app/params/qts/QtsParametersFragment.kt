package app.params.qts

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.BaseTextInputsBinding

class QtsParametersFragment : BaseDialogFragment<QuickParamsViewModel, BaseTextInputsBinding>() {
  companion object {
    fun newInstance() = QtsParametersFragment()
  }

  override val viewModel: QuickParamsViewModel
    get() = ViewModelProviders.of(this).get(
      QuickParamsViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_qts

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectChartScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.viewModel = viewModel
  }

}
