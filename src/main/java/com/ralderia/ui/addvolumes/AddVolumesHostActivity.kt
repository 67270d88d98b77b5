/*
 * Hosts the add-volumes flow: after base setup, it shows the AddVolumesFragment chamber list as
 * the root screen.
 */
package com.ralderia.ui.addvolumes

import android.os.Bundle
import app.host.ViewModelHostActivity
import com.ralderia.ui.addvolumes.chambers.AddVolumesFragment

class AddVolumesHostActivity : ViewModelHostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showRootFragment(AddVolumesFragment.create())
    }
}
