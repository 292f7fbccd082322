/*
 * Ties each host type to the drawable resource shown for it.
 */
package com.velvilio.emulkeyboard.constants

import com.velvilio.emulkeyboard.R

/**
 * Pc Type
 */
enum class PcType(val res: Int){
    Win(R.drawable.img_ic_windows),
    Mac(R.drawable.img_ic_apple),
    Android(R.drawable.img_ic_android);
}
