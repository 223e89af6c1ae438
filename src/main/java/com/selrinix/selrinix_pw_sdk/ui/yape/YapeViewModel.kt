/*
 * Holds no state. YapeFragment obtains it through viewModels().
 */
package com.selrinix.selrinix_pw_sdk.ui.yape

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class YapeViewModel @Inject constructor() : ViewModel() {

}
