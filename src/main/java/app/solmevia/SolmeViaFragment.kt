/*
 * Shows a dialog whose title resource id travels in its arguments bundle under TITLE_KEY and is
 * handed to the view model through a factory. The model is injected at startup and bound to the
 * layout, and one view event opens an external link.
 */
package app.solmevia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseDialogFragment
import app.ui.base.MainViewModel
import app.ui.base.ViewModelFactory
import com.ralderia.app.R
import com.ralderia.app.databinding.FragmentSolmeViaBinding

class SolmeViaFragment : BaseDialogFragment<TitleViewModel, FragmentSolmeViaBinding>() {
  companion object {
    /**
     * The id is read back when the view model is first created, so a fragment built without this
     * method has no arguments and fails there.
     */
    fun newInstance(titleRes: Int): SolmeViaFragment {
      val fragment = SolmeViaFragment()
      val bundle = Bundle()
      bundle.putInt("TITLE_KEY", titleRes)
      fragment.arguments = bundle
      return fragment
    }
  }

  override val layoutRes = R.layout.fragment_solmevia

  override fun checkStartup() {
    commonInjector.inject(viewModel)
  }

  override fun observeEvents() {
    super.observeEvents()
    dataBinding.setSimpleViewModel(viewModel)
  }

  override val viewModel: TitleViewModel
    get() = ViewModelProviders.of(this, ViewModelFactory(activity!!.application) { application ->
      TitleViewModel(application, arguments!!.getInt("TITLE_KEY"))
    })[TitleViewModel::class.java]

  override fun onMessage(message: MainViewModel.ViewEvent) {
    super.onMessage(message)
    val target = message.target
    when (target) {
      // Only the PAGE_SIZE target acts; every other target gets just the base handling.
      TitleViewModel.PAGE_SIZE -> {
        // A failure to launch a viewer, such as no activity handling the link, is ignored.
        try {
          startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.pro_attention_why_link))))
        }
        catch (ignored: Exception) {
        }
      }
      else -> {
      }
    }
  }

}
