package app.params.fs

import androidx.lifecycle.ViewModelProviders
import app.di3.AppInjectorHolder
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.FragmentParamsFsBinding

class FsParametersFragment : BaseDialogFragment<CmsMmsViewModel, FragmentParamsFsBinding>() {
  companion object {
    fun newInstance() = FsParametersFragment()
  }

  override val viewModel: CmsMmsViewModel
    get() = ViewModelProviders.of(this).get(
      CmsMmsViewModel::class.java)

  override val layoutRes: Int
    get() = R.layout.fragment_params_fs

  /**
   * The parent fragment must implement AppInjectorHolder. Otherwise this cast throws, so the
   * dialog only works under such a parent.
   */
  override fun checkStartup() {
    (parentFragment as AppInjectorHolder).injector().injectResultsScreen(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    // The layout's binding variable is set after the base observeEvents has run.
    dataBinding.viewModel = viewModel
  }

}
