/*
 * Keeps one on-screen key's state and renders it into a Button. create copies a KeyModule's type,
 * size and usages and resolves each usage to a KeyMark; ledstatusUpdate then sets hidUsageNow to
 * the Fn mark's usage while isFn is set, or to the base usage otherwise, and returns a 0/1 shift
 * status; viewUpdate uses hidUsageNow to choose keyBase or keyFn and draws text, icon and padding
 * into btnview. Fn, Shift and lock changes therefore show only after ledstatusUpdate and then
 * viewUpdate run, and textNow keeps the text last drawn.
 */
package com.velvilio.emulkeyboard.keypara

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.Button

import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.THIS_PRIVATE_PAGE

data class KeyPara(

        var type: Int = KEYTYPE_SPACE,
        var size: KeySize = KeySize(),
        var language: KeyboardLanguage = KeyboardLanguage.US,
        var isApple: Boolean = false,
        var isShift: Boolean = false,
        var isFn:Boolean = false,

        var isLedOn: Boolean = false,

        var keyBase: KeyMark = KeyMark(HidUsage.Reserved_0),
        var keyFn: KeyMark? = null,
        var hidUsageNow: HidUsage = HidUsage.Reserved_0,

        var textNow:String? = null,

        var btnview: View? = null
) {
    val paddingbottom: Int = 4

    fun create(
            key: KeyModule,
            isIOS: Boolean = false,
            lang: KeyboardLanguage = KeyboardLanguage.US
    ) {
        type = key.type

        // Assigned before the lookups below, which search language.list.
        language = lang
        isApple = isIOS

        // Raw usage until ledstatusUpdate runs; if the lookup on the next line falls back to
        // Reserved_0, the two differ and getTextRes and getImageRes turn to keyFn.
        hidUsageNow = key.hidUsage
        keyBase = getLanguage(key.hidUsage)
        key.hidFn?.also {
            keyFn = getLanguage(it)
        }
        size = key.size

    }

    /**
     * Returns 1 when the shifted label applies. An Fn mark wins while isFn is set and gives 0.
     * Letters (page 7, ids 4..29) count as shifted when exactly one of Shift and Caps Lock is on,
     * so Shift with Caps gives 0; page-7 ids 89..99 give 1 only with Num Lock on and Shift off;
     * other keys follow Shift.
     */
    fun ledstatusUpdate(capslock: Boolean, numslock: Boolean): Int {
        if (isFn) {
            keyFn?.also {
                hidUsageNow = it.hidUsage
                return 0
            }
        }
        hidUsageNow = keyBase.hidUsage
        return if (hidUsageNow.hid_usage_page == 7 && (hidUsageNow.hid_usage_id in 4..29)) {//a~z
            if (isShift != capslock) 1 else 0
        } else if (hidUsageNow.hid_usage_page == 7 && (hidUsageNow.hid_usage_id in 89..99)) {
            if (numslock && !isShift) 1 else 0
        } else if (isShift) 1 else 0

    }

    /**
     * First exact match wins. Consumer-page and private-page usages search only their own lists
     * and get a Reserved_0 mark when absent; any other usage tries the current language, then
     * GENERAL, then falls back to Reserved_0.
     */
    private fun getLanguage(hidusgae: HidUsage): KeyMark {
        val special = when {
            hidusgae.hid_usage_page == CONSUMER_PAGE -> {
                KeyLanguage.CS
            }
            hidusgae.hid_usage_page == THIS_PRIVATE_PAGE -> {
                KeyLanguage.THIS_APP
            }
            else -> null
        }
        special?.also { list ->
            list.forEach {
                if (it.hidUsage == hidusgae) {
                    return it
                }
            }
            return KeyMark(HidUsage.Reserved_0)
        }
        var keybase: KeyMark? = language.list.firstOrNull { it.hidUsage == hidusgae }
        if (keybase==null){
            keybase = KeyLanguage.GENERAL.firstOrNull { it.hidUsage == hidusgae }
        }
        return keybase ?: KeyMark(HidUsage.Reserved_0)
    }

    /**
     * An iOS text under isApple wins regardless of status. Otherwise textWin[0] serves status 0
     * and textWin[1] status 1; status 1 with a one-entry list retries once as status 0, and any
     * other status or no mark gives null.
     */
    private fun getTextRes(status: Int): String? {
        val key = if (hidUsageNow == keyBase.hidUsage) keyBase else keyFn
        key?.also { k ->
            if (isApple && k.textIOS != null) {
                return k.textIOS
            }
            k.textWin?.also { txtres ->
                when (status) {
                    0 -> return if (txtres.isNotEmpty()) txtres[0] else null
                    1 -> return if (txtres.size > 1) txtres[1] else getTextRes(0)
                    else -> return null
                }
            }
        }
        return null

    }

    /**
     * 0 means no image; viewUpdate checks for it before loading a drawable.
     */
    private fun getImageRes(): Int {
        val key = if (hidUsageNow == keyBase.hidUsage) keyBase else keyFn
        return key?.imageRes ?: 0
    }

    fun viewUpdate(activity: Activity, shiftStatus: Int, viewWidth:Int =0) {

        // Scales by screen height over 380, not density: at 1080 px, 18 gives 18 × 1080 / 380 ≈
        // 51.2 px, 12 about 34.1 px and paddingbottom's 4 about 11 px.
        fun Int.toNumPxPerDp(): Float = this * activity.resources.displayMetrics.heightPixels / 380f

        val textSizeBig = 18.toNumPxPerDp()
        val textSizeSmall = 12.toNumPxPerDp()

        val paddingbottomPx:Int = paddingbottom.toNumPxPerDp().toInt()

        // Labels longer than one character get the small size; null empties the text and leaves
        // the size alone.
        val setText = { view: Button, s: String?  ->
            if (s!=null) {
                view.text = s
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (s.length > 1) textSizeSmall else textSizeBig)
            } else {
                view.text = ""
            }
        }

        // btnview must be a Button or the cast throws; with no view nothing happens.
        btnview?.also { v ->
            var stc = (v as Button)

            val text: String? = getTextRes(shiftStatus)
            val imageres: Int = getImageRes()

            // Reset first so branches that show no text leave it null.
            textNow = null

            when (type) {

                KEYTYPE_SPACE -> {
                    setText(stc, null)
                    textNow = null

                    v.setPadding(0, 0, 0, paddingbottomPx)
                    stc.setCompoundDrawables(null, null, null, null)
                }
                KEYTYPE_WORD_ONLY -> {
                    setText(stc, text)
                    v.setPadding(0, 0, 0, paddingbottomPx)
                    stc.setCompoundDrawables(null, null, null, null)

                    textNow = text
                }

                KEYTYPE_WORD_WITH_LED -> {
                    stc.isActivated = isLedOn
                    setText(stc, text)
                    textNow = text
                    v.setPadding(0, 0, 0, paddingbottomPx)
                    stc.setCompoundDrawables(null, null, null, null)
                }
                KEYTYPE_WORD_AND_IMAGE -> {
                    setText(stc, text)
                    textNow = text
                    if (imageres == 0) {//leagal check
                        v.setPadding(0, 0, 0, paddingbottomPx)
                        stc.setCompoundDrawables(null, null, null, null)
                    } else {
                        val drawable = activity.resources.getDrawable(imageres)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) // 设置边界

                        val icon_width: Int = drawable.minimumWidth
                        val textwidth: Float = if (text != null) stc.paint.measureText(text) else 0f

                        // Centers icon and text together: width 200, icon 40, text 60 gives (200 −
                        // 100) / 2 = 50 per side. A viewWidth of 0 means the button's current
                        // width is used.
                        val padlength: Int = ((
                                (if (viewWidth == 0) stc.width else viewWidth)
                                        - (icon_width + textwidth)) / 2).toInt()
                        v.setPadding(padlength, 0, padlength, paddingbottomPx)
                        if (hidUsageNow == HidUsage.KB_Tab) {
                            stc.setCompoundDrawables(null, null, drawable, null) //设置右图标
                        }else {
                            stc.setCompoundDrawables(drawable, null, null, null) //设置左图标
                        }
                    }
                }
                KEYTYPE_WORD_OR_IMAGE -> {
                    val drawable: Drawable? = if (imageres == 0) null
                    else {
                        activity.resources.getDrawable(imageres)
                    }
                    if (drawable != null) {
                        setText(stc, null)
                        textNow = null
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) // 设置边界

                        val icon_width: Int = drawable.minimumWidth
                        // Icon alone, centered: width 96 and icon 32 give 32 on each side.
                        val padlength: Int = if (viewWidth != 0) {
                            (viewWidth - icon_width) / 2
                        } else {
                            (stc.width - icon_width) / 2
                        }
                        v.setPadding(padlength, 0, padlength, paddingbottomPx)
                        stc.setCompoundDrawables(drawable, null, null, null) //设置左图标

                    } else {
                        setText(stc, text)
                        textNow = text
                        v.setPadding(0, 0, 0, paddingbottomPx)
                        stc.setCompoundDrawables(null, null, null, null)

                    }

                }
                else -> {//not vaild type
                    setText(stc, null)
                    v.setPadding(0, 0, 0, paddingbottomPx)
                    stc.setCompoundDrawables(null, null, null, null)
                    textNow = null
                }

            }
        }

    }
}
