/*
 * Sets up Prefiles storage first when the process starts, because CustomInfo and GlobalSetting
 * initialise after it and GlobalSetting.init reads its values from Prefiles.
 */
package com.velvilio.emulkeyboard

import android.app.Application

import com.velvilio.emulkeyboard.keyinfo.CustomInfo
import com.velvilio.emulkeyboard.utils.Prefiles

class MainApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        Prefiles.init(applicationContext, "${packageName}_setting", MODE_PRIVATE)
        CustomInfo.init(applicationContext)
        GlobalSetting.init()
    }
}
