/*
 * Hosts an interactive 3D box view: it puts a GlSurface into the layout, attaches its renderer to
 * Box3DViewModel, and turns pinch, scroll, tap and long-press input into zoom, pan and
 * vertex-editing calls on that view model. The view model's LiveData drive two attention banners
 * and a busy flag, and its events open side-info sheets or part pages. onCreate must build glView
 * and both gesture detectors before onTouchEvent runs, since the detectors are lateinit.
 * isScaling, isLongPressed and busy are shared between the gesture callbacks and onTouchEvent to
 * decide which handler owns a touch.
 */
package com.ralderia.ui.box3d

import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.lifecycle.ViewModelProviders
import app.enclosure.ui.PageView
import app.geometry.Vector2D
import app.render.GlSurface
import app.ui.base.BaseActivity
import app.ui.base.MainViewModel
import com.ralderia.app.R
import com.ralderia.app.databinding.Box3dViewBinding
import com.ralderia.classes.UiHelper
import com.ralderia.ui.box3d.dimen.BoxDimenFragment
import com.ralderia.ui.box3d.items.BoxItemsFragment
import com.ralderia.ui.box3d.settings.BoxViewSettingsFragment
import com.ralderia.ui.box3d.side.SideInfoFragment
import com.ralderia.ui.box3d.visibility.SideVisibleFragment
import com.ralderia.ui.parts.part.PartFragment

class Box3DActivity : BaseActivity<Box3DViewModel, Box3dViewBinding>() {
    override val layoutRes: Int = R.layout.activity_box3d

    override fun createViewModel(): Box3DViewModel =
        ViewModelProviders.of(this)[Box3DViewModel::class.java]

    override fun observeEvents() {
        super.observeEvents()
        // The message banner shows only Message popups; an empty button text hides its button.
        viewModel.primaryState.observe(this) {
            if (it == PageView.Popup.Hidden.INSTANCE) {
                dataBinding.messageAttention.state = AttentionView.stateHidden()
            } else if (it is PageView.Popup.Message) {
                dataBinding.messageAttention.state = AttentionView.stateNormal()
                dataBinding.messageAttention.message = it.message

                dataBinding.messageAttention.setButtonVisible(it.button.isNotEmpty())
                dataBinding.messageAttention.button = it.button
            }
        }

        // The error banner mirrors secondaryState the same way, but only for Error popups.
        viewModel.secondaryState.observe(this) {
            if (it == PageView.Popup.Hidden.INSTANCE) {
                dataBinding.errorAttention.state = AttentionView.stateHidden()
            } else if (it is PageView.Popup.Error) {
                dataBinding.errorAttention.state = AttentionView.stateError()
                dataBinding.errorAttention.message = it.message

                dataBinding.errorAttention.setButtonVisible(it.button.isNotEmpty())
                dataBinding.errorAttention.button = it.button
            }
        }

        // While busy is true, onTouchEvent sends touches to the vertex branch instead of applying
        // release velocity.
        viewModel.flagS1.observe(this) {
            busy = it
        }

        dataBinding.backButton.setOnClickListener { finish() }

        // Buttons zoom by a fixed ±5, larger than a typical pinch step of about ±3.
        dataBinding.zoomInButton.setOnClickListener { viewModel.setZoom(5.0f) }
        dataBinding.zoomOutButton.setOnClickListener { viewModel.setZoom(-5.0f) }

        dataBinding.dimenButton.setOnClickListener {
            BoxDimenFragment().show(supportFragmentManager, "BOX_DIMEN_FRAG")
        }

        dataBinding.itemsButton.setOnClickListener {
            BoxItemsFragment().show(supportFragmentManager, "BOX_ITEMS_FRAG")
        }

        dataBinding.sideVisButton.setOnClickListener {
            SideVisibleFragment().show(supportFragmentManager, "SIDE_VIS_FRAG")
        }

        dataBinding.viewSetButton.setOnClickListener {
            BoxViewSettingsFragment().show(supportFragmentManager, "BOX_VIEW_SET_FRAG")
        }

        dataBinding.attentionModel = viewModel
    }

    override fun hideLoading() {
        commonInjector.inject(viewModel)
    }

    /**
     * Payload must be a String for either target; any other type throws ClassCastException.
     */
    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)

        if (message.target == Box3DViewModel.ID_FIRST) {
            SideInfoFragment.newInstance(message.payload as String).show(fragmentManager(), "SIDE_INFO")
        } else if (message.target == Box3DViewModel.ID_SECOND) {
            addContentFragment(PartFragment.newInstance(message.payload as String))
        }
    }

    var glView: GlSurface? = null
        private set

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initialize view
        glView = GlSurface(this)
        dataBinding.glContainer.addView(glView)

        // Waits 100 ms, then passes the renderer attachment to glView's queueEvent, so it runs
        // after onCreate has returned.
        Handler().postDelayed({
            glView?.queueEvent { viewModel.attachRenderer(glView!!.renderer) }
        }, 100)

        // Container width and height are 0 before layout, so panBy waits until layout has run.
        UiHelper.runOnLayout(dataBinding.root) {
            viewModel.panBy(dataBinding.glContainer.width,
                    dataBinding.glContainer.height)
        }

        // setup zoom gesture
        scaleGesture = ScaleGestureDetector(this,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        val scaleFactor = detector.scaleFactor
                        // Factors below 1 become negative: 0.9 gives -(2 - 0.9) = -1.1, times 3 =
                        // -3.3; 1.2 gives 3.6.
                        val scaleZoom = if (scaleFactor < 1)
                            -(2 - scaleFactor)
                        else
                            scaleFactor

                        viewModel.setZoom(scaleZoom * 3)

                        return true
                    }

                    // isScaling blocks scroll panning while a pinch is in progress.
                    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                        isScaling = true
                        return true
                    }

                    override fun onScaleEnd(detector: ScaleGestureDetector) {
                        isScaling = false
                    }
                })
        gesture = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Scroll is ignored during a pinch or a long-press drag; the distance is negated
                // and scaled by 35, so a 2 px scroll gives -70.
                if (!isScaling && !isLongPressed) {
                    viewModel.applyVelocity(Vector2D(-35.0 * distanceX, -35.0 * distanceY), false)
                    if (e2 != null) viewModel.deleteVertex(Vector2D(e2.x.toDouble(), e2.y.toDouble()))
                }
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (e != null) viewModel.selectVertex(Vector2D(e.x.toDouble(), e.y.toDouble()))
                return true
            }

            // Setting isLongPressed routes later MOVE and UP events in onTouchEvent to
            // updateVertex and pushVertex.
            override fun onLongPress(e: MotionEvent) {
                isLongPressed = true
                if (e != null) viewModel.insertVertex(Vector2D(e.x.toDouble(), e.y.toDouble()))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        val render = glView?.renderer
        render?.releaseResources()
    }

    var isScaling = false
    var isLongPressed = false
    var busy = false

    lateinit var scaleGesture: ScaleGestureDetector
    lateinit var gesture: GestureDetector

    /**
     * Both detectors see every event before the branch below, so onLongPress can set isLongPressed
     * for the same event.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        scaleGesture.onTouchEvent(ev)
        gesture.onTouchEvent(ev)

        // In normal mode, only UP or CANCEL acts, applying velocity with the release point and the
        // flag true.
        if (!isLongPressed && !busy) {
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)
                viewModel.applyVelocity(Vector2D(ev.x.toDouble(), ev.y.toDouble()), true)
        } else {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> viewModel.insertVertex(Vector2D(ev.x.toDouble(), ev.y.toDouble()))
                MotionEvent.ACTION_MOVE -> viewModel.updateVertex(Vector2D(ev.x.toDouble(), ev.y.toDouble()))
                // Ending the touch clears isLongPressed and commits the edited vertex at the
                // release point.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    isLongPressed = false
                    viewModel.pushVertex(Vector2D(ev.x.toDouble(), ev.y.toDouble()))
                }
            }
        }

        return true
    }
}
