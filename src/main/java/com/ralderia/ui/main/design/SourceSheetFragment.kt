/*
 * Shows a bottom-sheet dialog whose two buttons each dismiss the sheet and then open another
 * screen through Navigator. setupDialog inflates the data-bound layout and installs it as the
 * dialog content. It then hooks a SheetCallback onto the sheet's BottomSheetBehavior, so dragging
 * the sheet fully down closes the dialog.
 */
package com.ralderia.ui.main.design

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import app.navigation.Navigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.DatabaseChoiceBindingBase

internal class SourceSheetFragment : BottomSheetDialogFragment() {

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Inflated without a parent and not attached, because setContentView below is what
        // attaches the root.
        val binding: DatabaseChoiceBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_main_bottom_sheet, null, false)
        dialog.setContentView(binding.root)
        (binding.root.parent as View).run {
            val params = this.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior != null && behavior is BottomSheetBehavior<*>) {
                behavior.addBottomSheetCallback(SheetCallback(dialog))
            }
        }
        binding.primaryButton.setOnClickListener { dialog?.dismiss(); Navigator.openManufacturers(requireContext()) }
        binding.secondaryButton.setOnClickListener { dialog?.dismiss(); Navigator.openFindVolume(requireContext()) }
    }

    class SheetCallback(private val dialog: Dialog) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Hidden is the only state acted on, and dismissing here closes the dialog instead
                // of leaving an invisible sheet behind.
                BottomSheetBehavior.STATE_HIDDEN -> dialog.dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
