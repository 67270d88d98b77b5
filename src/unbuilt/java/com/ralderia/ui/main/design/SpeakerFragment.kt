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

/**
 * Lists recent speakers horizontally and opens a parameter calculator dialog for each action code.
 */
class SpeakerFragment : BaseMessageFragment<BoxDesignViewModel, MainBinding2>(), AppInjectorHolder {
    override val layoutRes = R.layout.fragment_speaker

    override fun createViewModel(): BoxDesignViewModel =
            ViewModelProviders.of(this).get(BoxDesignViewModel::class.java)

    /**
     * Created with the fragment, before its views exist. Each row binds items[i] by position.
     */
    private val adapter = ListAdapter<SpeakerItem, CellRecentSpeakerBinding>(OwnerRef(this), R.layout.cell_recent_speaker) { vdb, items, i -> vdb.setItem(items[i]) }

    /**
     * Built once, on first access. ParamsModule wraps this fragment's viewModel, and the component
     * is exposed through AppComponent.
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
        // Each of the twelve action codes shows a new instance of its parameter dialog under its
        // own tag. Other codes get only the base handling.
        when (message.target) {
            BoxDesignViewModel.actionCode1 -> BlParametersFragment.newInstance().A4(G1(), "BL_CALC")
            BoxDesignViewModel.actionCode2 -> CmsParametersFragment.newInstance().A4(G1(), "CMS_CALC")
            BoxDesignViewModel.actionCode3 -> FsParametersFragment.newInstance().A4(G1(), "FS_CALC")
            BoxDesignViewModel.actionCode4 -> MmdParametersFragment.newInstance().A4(G1(), "MMD_CALC")
            BoxDesignViewModel.actionCode5 -> MmsParametersFragment.newInstance().A4(G1(), "MMS_CALC")
            BoxDesignViewModel.actionCode6 -> QesParametersFragment.newInstance().A4(G1(), "QES_CALC")
            BoxDesignViewModel.actionCode7 -> QtsParametersFragment.newInstance().A4(G1(), "QTS_CALC")
            BoxDesignViewModel.actionCode8 -> ReParametersFragment.newInstance().A4(G1(), "RE_CALC")
            BoxDesignViewModel.actionCode9 -> RmsParametersFragment.newInstance().A4(G1(), "RMS_CALC")
            BoxDesignViewModel.actionCode10 -> SdParametersFragment.newInstance().A4(G1(), "SD_CALC")
            BoxDesignViewModel.actionCode11 -> VasParametersFragment.newInstance().A4(G1(), "VAS_CALC")
            BoxDesignViewModel.actionCode12 -> XmaxParametersFragment.newInstance().A4(G1(), "XMAX_CALC")
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        // A clicked row opens that speaker, with its id converted to Long.
        adapter.setClickListener { _, items -> Navigator.openSpeaker(K3(), items.speaker.id.toLong()) }
        binding.recyclerView.setAdapter(adapter)
        // Horizontal layout, not reversed.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(H1(), LinearLayoutManager.HORIZONTAL, false))
        // A new source sheet is shown on every tap.
        binding.footerText.setOnClickListener { SourceSheetFragment().A4(k(), "SOURCE_FRAGMENT") }
        binding.mainViewModel = viewModel
    }

    override fun initData() {
        commonInjector.injectMainY(viewModel)
    }
}
