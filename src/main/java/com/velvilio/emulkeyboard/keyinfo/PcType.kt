/*
 * Target platforms, each bound to a drawable resource id in res.
 */
package com.velvilio.emulkeyboard.keyinfo

import com.velvilio.emulkeyboard.R

enum class PcType(val res: Int) {
    Windows(R.drawable.btn_windows),
    Apple(R.drawable.btn_apple),
    Android(R.drawable.btn_android)
}
