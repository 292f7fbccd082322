/*
 * Starts MainActivity as soon as it is created and finishes itself, so it never stays on the back
 * stack.
 */
package com.velvilio.emulkeyboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 메인 액티비티로 이동
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
