/*
 * A four-way directional pad built from the item_pov layout: four direction buttons plus an OK
 * button in the centre. The four direction buttons are kept in one ordered list. setBtnBackground
 * and setBtnFore restyle them through that list, and initView hands the same list to a
 * PovOnTouchListener set on the whole container. The OK button is left out of the list, so only
 * initView changes it, and it is shown and wired only for the arrow key info. Touches are
 * therefore handled by the container, not by each direction button.
 */
package com.velvilio.emulkeyboard.ui.item

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.PovOnTouchListener
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.keyInfo_MediaKeyOK
import com.velvilio.emulkeyboard.keyinfo.keyInfo_PovKeyArrow
import com.velvilio.emulkeyboard.ui.keyboard.KeyTextSize

class PovView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    private val ivBtnUp: GameBtnView
    private val ivBtnDown: GameBtnView
    private val ivBtnLeft: GameBtnView
    private val ivBtnRight: GameBtnView
    private val ivBtnOk: GameBtnView

    /**
     * Order is up, right, down, left, going clockwise; any label or image list passed to
     * setBtnFore must follow this index order, and the touch listener gets the buttons in this
     * order too.
     */
    private val btnList: List<GameBtnView>

    init {
        LayoutInflater.from(context).inflate(R.layout.item_pov, this, true)
        ivBtnUp = findViewById(R.id.ivBtnUp)
        ivBtnDown = findViewById(R.id.ivBtnDown)
        ivBtnLeft = findViewById(R.id.ivBtnLeft)
        ivBtnRight = findViewById(R.id.ivBtnRight)
        ivBtnOk = findViewById(R.id.ivBtnOk)

        btnList = listOf(ivBtnUp, ivBtnRight, ivBtnDown, ivBtnLeft)
    }

    fun setBtnBackground(res: Int)
    {
        btnList.forEach {
            it.setBackgroundResource(res)
        }
    }

    /**
     * Text wins over image: a non-null strRes shows the label and hides the icon; otherwise imgRes
     * 0 hides both, and any other value shows that drawable.
     */
    private fun setForeRes(view: GameBtnView, strRes: String?, imgRes: Int)
    {
        val ivRes = view.findViewById<ImageView>(R.id.ivIco)
        val tvRes = view.findViewById<TextView>(R.id.tvNormal)

        if(strRes != null) {
            tvRes.text = strRes
            // Sizes come from KeyTextSize in pixels, so text and icons match the other keys.
            tvRes.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.middle())
            tvRes.visibility = View.VISIBLE
            ivRes.visibility = View.GONE
        } else {
            tvRes.visibility = View.GONE
            if (imgRes != 0) {
                ivRes.setImageResource(imgRes)
                ivRes.layoutParams.let {
                    it.height = KeyTextSize.image().toInt()
                    it.width = KeyTextSize.image().toInt()
                    // Assigning the params back makes the view re-measure with the new size;
                    // changing the fields alone may not take effect.
                    ivRes.layoutParams = it
                }
                ivRes.visibility = View.VISIBLE
                ivRes.isActivated = true
            } else {
                ivRes.visibility = View.GONE
            }
        }
    }

    fun setBtnFore(strRes: List<String>?, imgRes: List<Int>?)
    {
        // Only lists of exactly four are used, and labels are checked first. A three-item label
        // list with a four-item image list gives images; if neither list has four items, the
        // buttons keep their current faces.
        if (strRes != null && strRes.size == 4) {
            btnList.forEachIndexed { index, o ->
                setForeRes(o, strRes[index], 0)
            }
        } else if (imgRes != null && imgRes.size == 4) {
            btnList.forEachIndexed { index, o ->
                setForeRes(o, null, imgRes[index])
            }
        }
    }

    fun initView(activity: MainActivity, info: KeyInfo, doubleKeyEnable: Boolean = false)
    {
        // OK is enabled only for this exact key info; every other info hides it and leaves the
        // direction buttons' UI as it is.
        if(info == keyInfo_PovKeyArrow) {
            ivBtnOk.visibility = View.VISIBLE
            ivBtnOk.setBackground(R.drawable.img_roundline_background)
            ivBtnOk.initAsGameBtn(keyInfo_MediaKeyOK, activity)
            ivBtnOk.initUi(true)

            btnList.forEach {
                it.initUi(true)
            }
        } else {
            ivBtnOk.visibility = View.GONE
        }
        // The listener sits on the container, so a touch anywhere on the pad goes to it; the OK
        // button is handled separately through initAsGameBtn.
        setOnTouchListener(PovOnTouchListener(activity, info.usage, btnList, doubleKeyEnable))
    }

}
