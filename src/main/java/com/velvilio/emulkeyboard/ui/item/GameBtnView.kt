/*
 * Draws a game key that shows either a text label or an icon, set up either as a plain game button
 * or as a rotation toggle. When the view is activated, it starts one of three icon animations
 * chosen by animType, and when deactivated it clears the animation. initAsRotation drives
 * GameRotation from touches, telling a short tap from a hold, and broadcasts
 * "velvilio.ui.key_set_rotation" with a boolean extra on each state change.
 */
package com.velvilio.emulkeyboard.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvilio.emulkeyboard.GameButtonOnTouchListener
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.ui.keyboard.KeyTextSize
import com.velvilio.emulkeyboard.ui.keyboard.MyColor
import com.velvilio.emulkeyboard.ui.keyboard.buttonRes_Round
import com.velvilio.emulkeyboard.utils.GameRotation
import com.velvilio.emulkeyboard.utils.ThisVibrator

class GameBtnView : ConstraintLayout {
    var tvBtn: TextView
    var ivImage: ImageView
    /**
     * 0 means no animation; setAnimType must be called before activation for the chosen animation
     * to start.
     */
    private var animType = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.keybutton, this, true)
        ivImage = findViewById(R.id.ivIco)
        tvBtn = findViewById(R.id.tvNormal)
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        if (activated) {
            when (animType) {
                1 -> ivImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotation_active))
                2 -> ivImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_pentip_active))
                3 -> ivImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_penbarrel_active))
                else -> ivImage.clearAnimation()
            }
        } else {
            ivImage.clearAnimation()
        }
    }

    fun setAnimType(type: Int) {
        animType = type
    }

    /**
     * Text takes priority over the image, and with no text and imgRes 0 both parts are hidden.
     * Setting ivImage.isActivated changes the image's own state, not this view's setActivated.
     */
    fun initStyle(strRes: String?, imgRes: Int) {
        if (strRes != null) {
            tvBtn.text = strRes
            tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.middle())
            tvBtn.visibility = View.VISIBLE
            ivImage.visibility = View.GONE
        } else {
            tvBtn.visibility = View.GONE
            if (imgRes != 0) {
                ivImage.setImageResource(imgRes)
                val lp = ivImage.layoutParams
                // The icon is sized as a square, with KeyTextSize.image() used for both sides.
                lp.height = KeyTextSize.image().toInt()
                lp.width = KeyTextSize.image().toInt()
                ivImage.layoutParams = lp
                ivImage.visibility = View.VISIBLE
                ivImage.isActivated = true
            } else {
                ivImage.visibility = View.GONE
            }
        }
    }

    fun initUi(isDark: Boolean) {
        // A dark style gets MyColor.Light for both the text and the icon tint, and a light style
        // gets MyColor.Dark.
        val color = (if (isDark) MyColor.Light.value else MyColor.Dark.value).toInt()
        tvBtn.setTextColor(color)
        ivImage.setColorFilter(color)
    }

    fun setBackground(res: Int) {
        // A resource of 0 leaves the current background in place.
        if (res != 0) setBackgroundResource(res)
    }

    fun initAsGameBtn(info: KeyInfo, activity: MainActivity) {
        initStyle(info.primary, info.res)
        // The touch listener is built from the activity alone, so the usage travels on the view
        // tag.
        tag = info.usage
        setOnTouchListener(GameButtonOnTouchListener(activity))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initAsRotation(info: KeyInfo) {
        initStyle(null, R.drawable.ic_shake)
        tag = info.usage
        // The animation type is set before isActivated below, so restoring an active rotation also
        // restarts the rotation animation.
        setAnimType(1)
        visibility = View.VISIBLE
        setBackgroundResource(buttonRes_Round)
        // The initial state follows GameRotation, but only when GameRotation is active for this
        // same usage.
        isActivated = GameRotation.usage == info.usage && GameRotation.isActivated
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Pressing an inactive key starts rotation and stores the press time; pressing
                    // an active key stores 0 to mark that the release should stop it.
                    if (!v.isActivated) {
                        GameRotation.start(info.usage)
                        v.setTag(R.id.tag_view_touchdown_time, event.eventTime)
                        ThisVibrator.run(if (info.usage.reportType == ReportType.Mouse) ThisVibrator.VibType.Mousepad else ThisVibrator.VibType.Gamepad)
                        context.sendBroadcast(Intent("velvilio.ui.key_set_rotation").also { it.putExtra("velvilio.ble.config_status_para", true) })
                    } else {
                        v.setTag(R.id.tag_view_touchdown_time, 0L)
                    }
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val downtime = v.getTag(R.id.tag_view_touchdown_time) as Long
                    // A press at 1000 ms released at 1150 ms keeps rotation on as a toggle, while
                    // a release at 1400 ms (400 ms > 300) stops it as a momentary hold.
                    if (downtime == 0L || event.eventTime - downtime > 300) {// pressed while already active, or held longer than 300 ms: stop rotating
                        GameRotation.stop()
                        if (downtime == 0L)// vibrate when an active rotation is switched off
                            ThisVibrator.run(if (info.usage.reportType == ReportType.Mouse) ThisVibrator.VibType.Mousepad else ThisVibrator.VibType.Gamepad)
                        context.sendBroadcast(Intent("velvilio.ui.key_set_rotation").also { it.putExtra("velvilio.ble.config_status_para", false) })
                    }
                    return@setOnTouchListener true
                }
            }
            // Actions other than down, up and cancel, such as moves, are not consumed.
            false
        }
    }
}
