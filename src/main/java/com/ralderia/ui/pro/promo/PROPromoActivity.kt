/*
 * Plays a looping promo video from the app's raw resources behind a data-bound PromoViewModel and
 * acts on its events. The video restarts on completion, pauses in onPause, and is sought and
 * started again in onStart. A success code opens the pro screen, while a failure code opens the
 * explanation link in another app.
 */
package com.ralderia.ui.pro.promo

import android.content.Intent
import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import app.navigation.Navigator
import app.ui.base.BaseActivity
import app.ui.base.MainViewModel
import com.ralderia.app.R
import com.ralderia.app.databinding.PromoViewBinding

class PROPromoActivity : BaseActivity<PromoViewModel, PromoViewBinding>() {

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.activity_propromo

    override fun observeEvents() {
        super.observeEvents()

        // An android.resource URI built from the package name and the raw id lets VideoView read
        // the bundled file.
        dataBinding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.pro_promo_video}"))
        // Restart the video once it finishes
        dataBinding.videoView.setOnCompletionListener {
            dataBinding.videoView.start()
        }

        dataBinding.viewModel = viewModel
    }

    override fun hideLoading() {
        commonInjector.injectEditor(viewModel)
    }

    override fun createViewModel(): PromoViewModel =
            ViewModelProviders.of(this).get(PromoViewModel::class.java)

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)

        when (message.target) {
            PromoViewModel.successCode -> Navigator.openPro(this)
            PromoViewModel.failureCode -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pro_attention_why_link)))
                // If startActivity fails, for example because no app can view the link, the
                // exception is caught and the screen stays unchanged.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        dataBinding.videoView.pause()
    }

    override fun onStart() {
        super.onStart()
        // 4.5f * 1000 gives 4500 ms, so every start plays from 4.5 seconds in, not from where the
        // video was paused.
        val seekTo = (4.5f * 1000).toInt()
        dataBinding.videoView.seekTo(seekTo)
        dataBinding.videoView.start()
    }
}
