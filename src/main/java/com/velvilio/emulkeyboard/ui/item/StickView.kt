/*
 * An analog stick inflated from item_stick. initView stores the key's usage, and only for the two
 * composite stick usages it gives the ball and the base their backgrounds and attaches a
 * GameStickOnTouchListener that moves the ball view. Any other usage is stored but leaves the view
 * with no backgrounds and no touch handling.
 */
package com.velvilio.emulkeyboard.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvilio.emulkeyboard.GameStickOnTouchListener
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.Usage

class StickView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    private val ivStickBall: ImageView
    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var usage: Usage

    init {
        LayoutInflater.from(context).inflate(R.layout.item_stick, this, true)
        ivStickBall = findViewById(R.id.ivStickBall)
    }

    fun initView(activity: MainActivity, info: KeyInfo)
    {
        // The local shadows the field but finds the same view by the same id.
        val ivStickBall = findViewById<ImageView>(R.id.ivStickBall)
        usage = info.usage

        if(usage == Usage.GAME_Composite_StickPrimary ||
            usage == Usage.GAME_Composite_StickSecondary) {
            ivStickBall.setBackgroundResource(info.res)

            this.setBackgroundResource(R.drawable.img_stick_background)
            setOnTouchListener(GameStickOnTouchListener(activity, usage, ivStickBall))
        }
    }

}
