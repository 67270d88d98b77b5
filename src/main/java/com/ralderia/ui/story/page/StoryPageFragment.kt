/*
 * Plays one story page: a video through ExoPlayer when the StoryPageViewModel reports one,
 * otherwise an image decoded from a file, with a poll control fragment picked by page type placed
 * in detailsContainer. The page and a start time travel through the arguments into the view model.
 * Touches on the media drive the view model's hold and visibility state, and its hold LiveData in
 * turn pauses or plays the player. Player state callbacks run a 100 ms timer that feeds the
 * playback position to the view model, while the lifecycle methods stop and restart timers and
 * release the player.
 */
package com.ralderia.ui.story.page

import android.app.Application
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders

import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.ralderia.app.R
import com.ralderia.app.databinding.StoryBinding2
import app.story.model.StoryPage
import app.speaker.types.PollType
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFactory
import com.ralderia.ui.story.StoryComponentHolder
import com.ralderia.ui.story.choice.SimplePageFragment
import com.ralderia.ui.story.choice.SingleVoteFragment
import com.ralderia.ui.story.choice.VoteDirectionFragment
import com.ralderia.ui.story.choice.VoteMultiFragment
import com.ralderia.ui.story.choice.YesNoFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class StoryPageFragment : BaseViewModelFragment<StoryPageViewModel, StoryBinding2>(), Player.EventListener {

    override fun createViewModel(): StoryPageViewModel {
        val creator: (Application) -> StoryPageViewModel = {
            val page = requireArguments().getSerializable(PAGE_KEY) as StoryPage
            val time = requireArguments().getDouble(TIME_KEY)
            StoryPageViewModel(page, time, it)
        }

        return ViewModelProviders.of(this, ViewModelFactory(activity!!.application, creator)).get(
            StoryPageViewModel::class.java)
    }

    companion object Factory {
        private const val PAGE_KEY = "PAGE_KEY"
        private const val TIME_KEY = "TIME_KEY"

        fun newInstance(page: StoryPage, time: Double): StoryPageFragment {
            val fragment = StoryPageFragment()
            val bundle = Bundle()
            bundle.putSerializable(PAGE_KEY, page)
            bundle.putDouble(TIME_KEY, time)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The view and player stay null for pages without video, which is why every later use goes
     * through ?. or sits inside the video branch.
     */
    private var playerView: PlayerView? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Ticks every 100 ms while the player is ready; replaced, never stacked, because each new
     * timer disposes the old one first.
     */
    private var progressTimer: Disposable? = null
    /**
     * Wall-clock time of the latest ACTION_DOWN, compared on ACTION_UP to tell a tap from a hold.
     */
    private var touchDownTime: Long = 0

    override val layoutRes get() = R.layout.fragment_story_page

    override fun onDestroyView() {
        // Releasing here frees the decoder when the view is torn down; clearing the field lets the
        // ?. calls in onResume and the timer skip the player.
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        playerView?.onPause()
        // Stops position updates while the page is hidden; onPlaybackStateChanged starts a new
        // timer once the player is ready again.
        progressTimer?.dispose()
        viewModel.stopTimers()
    }

    override fun onResume() {
        super.onResume()
        playerView?.onResume()
        viewModel.setupPlayback()
        // Every resume restarts the video from position 0 rather than where it paused.
        player?.seekTo(0L)
    }

    override fun onInitViews() {
        super.onInitViews()

        binding.viewModel = viewModel

        val targetView: View
        if (viewModel.hasVideo) {
            // setup ExoPlayer
            playerView = PlayerView(requireContext())
            player = SimpleExoPlayer.Builder(requireContext()).build()
            player!!.addListener(this)
            playerView!!.setPlayer(player)
            playerView!!.setUseController(false)
            playerView!!.setControllerAutoShow(false)

            targetView = playerView!!
            // An empty URL is ignored, so nothing is prepared until the view model supplies a real
            // one.
            viewModel.videoUrl.observe(this) {
                if (it.isNotEmpty()) {
                    player!!.setMediaItem(MediaItem.fromUri(it))
                    player!!.prepare()
                }
            }
            // true pauses and false plays, so a held finger freezes the video and releasing it
            // resumes.
            viewModel.hold.observe(this) {
                if (it)
                    player!!.pause()
                else
                    player!!.play()
            }
        } else {
            // setup image
            val imageView = ImageView(requireContext())
            targetView = imageView

            // The title value is treated as a file path and decoded into a bitmap; a file that
            // cannot be decoded yields null, leaving the image blank.
            viewModel.title.observe(this) {
                if (it.isNotEmpty()) {
                    val bmp = BitmapFactory.decodeFile(it)
                    imageView.setImageBitmap(bmp)
                }
            }
        }
        // Returning true consumes every event, so ACTION_UP and ACTION_CANCEL always reach this
        // listener after a down.
        targetView.setOnTouchListener { v, event ->
            v.performClick()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownTime = System.currentTimeMillis()
                    viewModel.setHoldEnabled(true)
                }
                MotionEvent.ACTION_UP -> {
                    // A press of under 200 ms counts as a tap: down at 1000 and up at 1150 gives
                    // 150, so markVisible runs; up at 1300 gives 300 and only ends the hold.
                    if (System.currentTimeMillis() - touchDownTime < 200) {
                        viewModel.markVisible()
                    }
                    viewModel.setHoldEnabled(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    viewModel.setHoldEnabled(false)
                }
            }
            true
        }
        // clipToOutline needs API 21, so older devices keep square corners on the media.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            targetView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_round_9dp)
            targetView.clipToOutline = true
        }
        // Index 0 puts the media beneath the frame's other children, and -1 means MATCH_PARENT in
        // both directions.
        binding.topFrame.addView(targetView, 0, FrameLayout.LayoutParams(-1, -1))

        // add the control fragment

        val fragment = when (viewModel.pageType) {
            PollType.Simple -> SimplePageFragment.newInstance(viewModel.page)
            PollType.YesNo -> YesNoFragment.newInstance(viewModel.page)
            PollType.VoteSingle -> SingleVoteFragment.newInstance(viewModel.page)
            PollType.VoteMulti -> VoteMultiFragment.newInstance(viewModel.page)
            PollType.VoteDirection -> VoteDirectionFragment.newInstance(viewModel.page)
            else -> null
        }

        // Page types outside the five listed give null, and then no control fragment is added.
        fragment?.let {
            childFragmentManager
                .beginTransaction()
                .add(R.id.detailsContainer, it)
                .commit()
        }
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // On the end, the timer stops and the shown time is set to the full duration, or 0.0
            // with no player.
            Player.STATE_ENDED -> {
                // show total playtime
                progressTimer?.dispose()
                viewModel.setTime(player?.duration?.toDouble() ?: 0.0)
            }
            // STATE_READY can fire again after buffering or seeking, so the old timer is disposed
            // before a new one starts.
            Player.STATE_READY -> {
                // show total playtime
                viewModel.setShowTime(player!!.duration)
                // run a timer updating the progress display
                progressTimer?.dispose()
                // The interval emits on a computation thread; observeOn moves each tick to the
                // main thread before the player and view model are touched.
                progressTimer = Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.setTime(player?.currentPosition?.toDouble() ?: 0.0)
                    }
            }
        }
    }

    /**
     * Injects the page view model through the activity's story component; the activity must
     * implement StoryComponentHolder.
     */
    override fun initData() {
        (requireActivity() as StoryComponentHolder).storyComponent.injectPageView(viewModel)
    }

}
