/*
 * Activity that hosts the parts screens, showing PartsListFragment as the root fragment when it is
 * created.
 */
package com.ralderia.ui.parts

import android.os.Bundle
import app.host.ViewModelHostActivity
import com.ralderia.ui.parts.list.PartsListFragment

class PartsHostActivity : ViewModelHostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showRootFragment(PartsListFragment())
    }
}
