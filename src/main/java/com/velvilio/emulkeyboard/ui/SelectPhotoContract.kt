/*
 * Launches the system picker for any image type and returns the chosen content Uri, or null when
 * the result carries no intent or data.
 */
package com.velvilio.emulkeyboard.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

class SelectPhotoContract : ActivityResultContract<Unit?, Uri?>(){
    override fun createIntent(context: Context, input: Unit?): Intent {
        return Intent(Intent.ACTION_PICK).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return intent?.data
    }
}
