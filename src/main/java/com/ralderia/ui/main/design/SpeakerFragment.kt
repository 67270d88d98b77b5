/*
 * Hosts a speaker screen backed by BoxDesignViewModel, with a horizontal list of recent speakers,
 * a footer that opens SourceSheetFragment, and parameter dialogs opened when the view model asks
 * for them. Each message from the view model goes through the base class handling first, and then
 * its target code picks which dialog to show. As an AppInjectorHolder, the fragment exposes a
 * component built from the shared commonInjector plus a ParamsModule around its own view model.
 * initData injects the view model through commonInjector.
 */
package com.ralderia.ui.main.design

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.Navigator
import app.ui.base.MainViewModel
import app.ui.base.OwnerRef
import app.ui.base.adapters.ListAdapter
import app.di3.AppInjector
import app.di3.AppInjectorHolder
import app.di3.AppInjectorImpl
import app.di3.ParamsModule
import app.params.bl.BlParametersFragment
import app.params.cms.CmsParametersFragment
import app.params.fs.FsParametersFragment
import app.params.mmd.MmdParametersFragment
import app.params.mms.MmsParametersFragment
import app.params.qes.QesParametersFragment
import app.params.qts.QtsParametersFragment
import app.params.re.ReParametersFragment
import app.params.rms.RmsParametersFragment
import app.params.sd.SdParametersFragment
import app.parameters.vas.VasParametersFragment
import app.parameters.xmax.XmaxParametersFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.CellRecentSpeakerBinding
import com.ralderia.app.databinding.MainBinding2
import com.ralderia.ui.main.BaseMessageFragment

class SpeakerFragment : BaseMessageFragment<BoxDesignViewModel, MainBinding2>(), AppInjectorHolder {
    override val layoutRes = R.layout.fragment_speaker

    override fun createViewModel(): BoxDesignViewModel =
            ViewModelProviders.of(this).get(BoxDesignViewModel::class.java)

    /**
     * Created along with the fragment; each cell binds by handing the item at its position to the
     * cell binding.
     */
    private val adapter = ListAdapter<SpeakerItem, CellRecentSpeakerBinding>(OwnerRef(this), R.layout.cell_recent_speaker) { vdb, items, i -> vdb.setItem(items[i]) }

    /**
     * Built on first access and then reused, so the view model must already be obtainable when
     * injector() is first called, and every caller gets the same component.
     */
    private val speakerParametersComponent: AppInjector by lazy {
        AppInjectorImpl.newBuilder()
                .setDependencies(commonInjector)
                .setModule(ParamsModule(viewModel))
                .build()
    }

    override fun injector() = speakerParametersComponent

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        when (message.target) {
            // Each code shows its dialog on childFragmentManager, which makes the dialog a child
            // of this fragment; codes not listed get only the base handling.
            BoxDesignViewModel.Companion.actionCode1 -> BlParametersFragment.newInstance().show(childFragmentManager, "BL_CALC")
            BoxDesignViewModel.Companion.actionCode2 -> CmsParametersFragment.newInstance().show(childFragmentManager, "CMS_CALC")
            BoxDesignViewModel.Companion.actionCode3 -> FsParametersFragment.newInstance().show(childFragmentManager, "FS_CALC")
            BoxDesignViewModel.Companion.actionCode4 -> MmdParametersFragment.newInstance().show(childFragmentManager, "MMD_CALC")
            BoxDesignViewModel.Companion.actionCode5 -> MmsParametersFragment.newInstance().show(childFragmentManager, "MMS_CALC")
            BoxDesignViewModel.Companion.actionCode6 -> QesParametersFragment.newInstance().show(childFragmentManager, "QES_CALC")
            BoxDesignViewModel.Companion.actionCode7 -> QtsParametersFragment.newInstance().show(childFragmentManager, "QTS_CALC")
            BoxDesignViewModel.Companion.actionCode8 -> ReParametersFragment.newInstance().show(childFragmentManager, "RE_CALC")
            BoxDesignViewModel.Companion.actionCode9 -> RmsParametersFragment.newInstance().show(childFragmentManager, "RMS_CALC")
            BoxDesignViewModel.Companion.actionCode10 -> SdParametersFragment.newInstance().show(childFragmentManager, "SD_CALC")
            BoxDesignViewModel.Companion.actionCode11 -> VasParametersFragment.newInstance().show(childFragmentManager, "VAS_CALC")
            BoxDesignViewModel.Companion.actionCode12 -> XmaxParametersFragment.newInstance().show(childFragmentManager, "XMAX_CALC")
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        // A click opens the tapped item's speaker, passing its id converted to Long.
        adapter.setClickListener { _, items -> Navigator.openSpeaker(requireContext(), items.speaker.id.toLong()) }
        dataBinding.recyclerView.setAdapter(adapter)
        dataBinding.recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        // The sheet goes on the parent fragment manager, so it is not a child of this fragment.
        dataBinding.footerText.setOnClickListener { SourceSheetFragment().show(parentFragmentManager, "SOURCE_FRAGMENT") }
        dataBinding.mainViewModel = viewModel
    }

    override fun initData() {
        commonInjector.injectMainY(viewModel)
    }
}
