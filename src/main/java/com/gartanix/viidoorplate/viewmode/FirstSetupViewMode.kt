/*
 * Gives the first-setup screen the shared Repository.sInstance as its model, with no logic of its
 * own.
 */
package com.gartanix.viidoorplate.viewmode

import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.mode.Repository

class FirstSetupViewMode : BaseViewModel<Repository>() {

    override fun createModel(): Repository {
        return Repository.sInstance
    }

}
