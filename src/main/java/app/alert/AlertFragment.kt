/*
 * Shows a dialog whose AlertViewModel is built from AlertData carried in the fragment arguments,
 * and passes the model's button presses on to a listener. newInstance serializes the data into a
 * Bundle, and the viewModel getter reads it back through ViewModelFactory, so the fragment has to
 * be created with newInstance. A ButtonEvent is forwarded with its kind, button and payload, and
 * then the dialog closes.
 */
package app.alert

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseDialogFragment
import app.ui.base.MainViewModel
import app.ui.base.ViewModelFactory
import com.ralderia.app.R
import com.ralderia.app.databinding.ItemBinding

class AlertFragment : BaseDialogFragment<AlertViewModel, ItemBinding>() {
    override val layoutRes: Int = R.layout.fragment_alert

    /**
     * Resolved through ViewModelProviders, so the factory lambda runs only when no AlertViewModel
     * exists yet for this fragment; it needs both an attached activity and the arguments set by
     * newInstance.
     */
    override val viewModel: AlertViewModel
        get() = activity!!.let { activity ->
            ViewModelProviders.of(this, ViewModelFactory(activity.application) { application ->
                AlertViewModel(arguments!!.getSerializable(ALERT_DATA_KEY) as AlertViewModel.AlertData,
                        activity.application)
            }).get(AlertViewModel::class.java)
        }

    override fun checkStartup() = commonInjector.inject(viewModel)

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.setViewModel(viewModel)
    }

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        when (message) {
            is AlertViewModel.ButtonEvent -> {
                // A target fragment takes priority and must implement AlertListener; an activity
                // that does not implement it is simply skipped.
                val listener = if (targetFragment != null) {
                    targetFragment as AlertListener
                } else {
                    activity as? AlertListener
                }
                listener?.onButtonClick(
                        message.kind, message.button, message.payload)
                // Dismisses after notifying, whether or not any listener received the event.
                dialog?.dismiss()
            }
        }
    }

    companion object {
        private const val ALERT_DATA_KEY = "ALERT_DATA_KEY"

        fun newInstance(alertData: AlertViewModel.AlertData) = AlertFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(ALERT_DATA_KEY, alertData)
            arguments = bundle
        }
    }
}
