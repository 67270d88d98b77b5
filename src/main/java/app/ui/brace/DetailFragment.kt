/*
 * Bottom sheet that builds a BraceViewModel from an id string, which newInstance places in its
 * arguments, and then binds that model to its layout. After the base class's event observation is
 * set up, it registers the binding's background view with setBackgroundView.
 */
package app.ui.brace

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseBottomSheet
import app.ui.base.ViewModelFactory
import com.ralderia.app.R
import com.ralderia.app.databinding.ButtonLayoutBinding

class DetailFragment: BaseBottomSheet<BraceViewModel, ButtonLayoutBinding>() {
    override val layoutRes: Int
        get() = R.layout.fragment_brace

    /**
     * The factory lambda runs only when no BraceViewModel exists yet for this fragment, and it
     * needs an attached activity.
     */
    override fun createViewModel(): BraceViewModel = getActivity()!!.let { activity ->
        ViewModelProviders.of(this, ViewModelFactory(activity.application) { application ->
            BraceViewModel(requireArguments().getString(ID_KEY, ""), application)
        }).get(BraceViewModel::class.java)
    }

    /**
     * Injects dependencies into the view model at startup.
     */
    override fun checkStartup() = commonInjector.inject(viewModel)

    override fun observeEvents() {
        super.observeEvents()
        // Binds the model before the background view is registered.
        dataBinding.viewModel = viewModel
        setBackgroundView(dataBinding.background)
    }

    companion object {
        private const val ID_KEY = "ID_KEY"

        fun newInstance(id:String) = DetailFragment().apply {
            val bundle = Bundle()
            bundle.putString(ID_KEY, id)
            arguments = bundle
        }
    }
}
