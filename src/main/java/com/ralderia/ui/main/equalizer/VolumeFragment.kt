/*
 * Volume screen: a horizontal list of graph history cells plus buttons that open the bass dialog,
 * the gain dialog and the varying-graphs screen. Each of these three actions checks
 * viewModel.volumeEnabled first and shows a lock toast when it is false. View-model events whose
 * target is VolumeViewModel.historyTarget open a HistoryItemInfoFragment for the item in the
 * payload.
 */
package com.ralderia.ui.main.equalizer

import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.Navigator
import app.ui.base.MainViewModel
import app.ui.base.adapters.ListAdapter
import app.model2.SpeakerSettings
import com.ralderia.app.R
import com.ralderia.app.databinding.GraphInfoCellBinding
import com.ralderia.app.databinding.MainBinding
import com.ralderia.classes.UiHelper
import com.ralderia.ui.graphs.historyiteminfo.HistoryItemInfoFragment
import com.ralderia.ui.main.BaseMessageFragment

class VolumeFragment: BaseMessageFragment<VolumeViewModel, MainBinding>() {
    override fun createViewModel(): VolumeViewModel =
        ViewModelProviders.of(this).get(VolumeViewModel::class.java)
    override val layoutRes = R.layout.fragment_volume
    
    /**
     * Created with the fragment, so every cell in the list is bound by HistoryItemBinder.
     */
    private val volumeAdapter = ListAdapter<GraphListItem, GraphInfoCellBinding>(
        layoutRes = R.layout.cell_graph_info_volume,
        binder = HistoryItemBinder,
    )
    
    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        if (message.target == VolumeViewModel.historyTarget) {
            // The payload is cast to SpeakerSettings, and this throws if the view model sends any
            // other type for this target.
            HistoryItemInfoFragment
	            .newInstance(message.payload as SpeakerSettings)
	            .show(fragmentManager(), "HISTORY_ITEM")
        }
    }

    override fun onInitViews() {
	    super.onInitViews()
	    dataBinding.info.setOnClickListener(::onInfoButtonClick)
	    dataBinding.onTopClick = {
		    if (!viewModel.volumeEnabled) {
			    showLockToast()
		    } else {
			    BassFragment().show(fragmentManager(), "BASS_FRAG")
		    }
	    }
	    dataBinding.onPageSelected = {
            if (!viewModel.volumeEnabled) {
			    showLockToast()
            } else {
		        // The selected page value is passed on as the calculation type of the new dialog.
		        Bp4GenerateFragment.newInstance(it).show(fragmentManager(), "BP4_FRAG")
            }
	    }
	    dataBinding.mainModel = viewModel
	    dataBinding.recyclerView.adapter = volumeAdapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
	    
    }
    
    override fun initData() {
        // The view model is injected here rather than when it is created.
        commonInjector.inject(viewModel)
    }

    private fun onInfoButtonClick(view: View) {
        if (!viewModel.volumeEnabled) {
	        this.showLockToast()
        } else {
	        Navigator.openVaryingGraphs(this.requireActivity())
        }
    }

    private fun showLockToast() {
        // Shown on every locked action, with the same string and a long duration.
        UiHelper.showErrorToastById(this.requireActivity(),
	        R.string.main_volume_gen_lock_vb,
            Toast.LENGTH_LONG)
    }
}
