/*
 * Shows a settings dialog for the emulated keyboard and moves its choices into GlobalSetting. init
 * binds each view and loads it from GlobalSetting. The two speed seek bars write GlobalSetting at
 * once, while the alpha seek bar writes it and broadcasts when released. Key style, layout and
 * vibration choices stay in the views until OK, when actionSetting applies them and passes changed
 * values to Prefiles. Cancel, back and the picture button call actionCancel, which puts back the
 * live-edited values from the fields captured when the fragment instance was built.
 */
package com.velvilio.emulkeyboard.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.constants.LayoutStyle
import com.velvilio.emulkeyboard.ui.keyboard.KeyUi
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.Vibrater

class SettingDialogFragment : DialogFragment() {

    private lateinit var rbUsAnsi: RadioButton
    private lateinit var rbColemak: RadioButton
    private lateinit var rbDvorak: RadioButton

    private lateinit var ivSquare: ImageButton

    private lateinit var ivCircular: ImageButton
    private lateinit var ivRed: ImageButton
    private lateinit var ivYellow: ImageButton
    private lateinit var ivBlue: ImageButton
    private lateinit var ivGreen: ImageButton
    private lateinit var sbAlpha: SeekBar
    private lateinit var sbSpeedMouse: SeekBar
    private lateinit var sbSpeedRotation: SeekBar
    private lateinit var ibVibKeyboard: ImageButton
    private lateinit var ibVibMouse: ImageButton
    private lateinit var ibVibGamepad: ImageButton

    /**
     * Holds the six key-style buttons so that one listener and actionSetting can treat them as a
     * single group.
     */
    private val ivKeyStyle = ArrayList<ImageView>()

    // Values at dialog creation, restored on cancel and compared on confirm
    private val mSensMouse = GlobalSetting.sensMouse
    private val mSensRotation = GlobalSetting.sensRotation
    private val mAlpha = GlobalSetting.alpha

    /**
     * Works like a radio group: the clicked button is activated and every other style button is
     * deactivated, so actionSetting finds at most one active button.
     */
    private val keyStyleOnClickListener = View.OnClickListener {
        for (iv in ivKeyStyle) {
            iv.isActivated = (iv == it)
        }
    }

    /**
     * Flips the button's activated state and calls Vibrater.run() only when switching on. Nothing
     * reaches GlobalSetting until OK, so cancel has nothing to restore here.
     */
    private val vibSettingOnClickListener = View.OnClickListener {
        it?.run {
            isActivated = !isActivated
            if (isActivated)
                Vibrater.run()
        }
    }

    private val sbChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

        // The fromUser guard stops the progress values set in init from writing back. Values are
        // clamped to 10..100, so a drag to 4 stores 10 and 150 stores 100.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                var pro = if (progress < 10) {
                    10
                } else if (progress > 100) {
                    100
                } else {
                    progress
                }
                // The listener is shared by both speed bars, and the identity check picks which
                // setting gets the value.
                if (seekBar == sbSpeedMouse) {
                    GlobalSetting.sensMouse = pro
                } else if (seekBar == sbSpeedRotation) {
                    GlobalSetting.sensRotation = pro
                }
            }
        }
    }

    private val sbAlphaChangeListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        // Alpha is applied only on release, not on every drag step. The 0..50 check matches the
        // max set in init, and the broadcast tells receivers of that action to redraw the button
        // alpha.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (seekBar != null && seekBar.progress >= 0 && seekBar.progress <= 50) {
                GlobalSetting.alpha = seekBar.progress
                val intent = Intent("velvilio.ui.change_keybtn_alpha")
                activity?.sendBroadcast(intent)
            }
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }
    }

    /**
     * Can only be built while attached to an activity; otherwise it throws. OK applies the
     * settings and Cancel reverts the live edits, each before dismissing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.run {
            val inflater = requireActivity().layoutInflater;
            val layout: View = inflater.inflate(R.layout.dialog_setting, null);
            init(layout)
            val dialog = AlertDialog.Builder(this)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
                    actionCancel()
                    dialog.dismiss()
                })
                .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, which ->
                    actionSetting()
                    dialog.dismiss()
                })
                .create()
            dialog
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Covers cancelling by back press or an outside touch, which skip the button handlers.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        actionCancel()
    }

    /**
     * Must run before any listener, actionSetting or actionCancel reads the lateinit views, or
     * they throw UninitializedPropertyAccessException.
     */
    fun init(layout: View) {
        // Converts dp to pixels by display density: 14 at density 2.0 gives 28 px. Setting the
        // size in COMPLEX_UNIT_PX keeps the user's font scale from changing it.
        fun Int.dp2px(): Float = this * activity!!.resources.displayMetrics.density
        val textSize = 14.dp2px()
        rbUsAnsi = layout.findViewById(R.id.rbUsAnsi);
        rbUsAnsi.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        rbUsAnsi.isChecked = (GlobalSetting.layoutStyle.name == LayoutStyle.US.name)

        rbColemak = layout.findViewById(R.id.rbColemak);
        rbColemak.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        rbColemak.isChecked = (GlobalSetting.layoutStyle.name == LayoutStyle.COLEMAK.name)

        rbDvorak = layout.findViewById(R.id.rbDvorak);
        rbDvorak.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        rbDvorak.isChecked = (GlobalSetting.layoutStyle.name == LayoutStyle.DVORAK.name)

        ivSquare = layout.findViewById(R.id.btnStyleSquare)
        ivCircular = layout.findViewById(R.id.btnStyleCircular)
        ivRed = layout.findViewById(R.id.btnStyleRed)
        ivYellow = layout.findViewById(R.id.btnStyleYellow)
        ivBlue = layout.findViewById(R.id.btnStyleBlue)
        ivGreen = layout.findViewById(R.id.btnStyleGreen)

        // If keyUiType matches none of these six, no button starts active and actionSetting falls
        // back to White.
        ivSquare.isActivated = (GlobalSetting.keyUiType == KeyUi.White)
        ivCircular.isActivated = (GlobalSetting.keyUiType == KeyUi.Round)
        ivRed.isActivated = (GlobalSetting.keyUiType == KeyUi.RoundRed)
        ivYellow.isActivated = (GlobalSetting.keyUiType == KeyUi.RoundYellow)
        ivBlue.isActivated = (GlobalSetting.keyUiType == KeyUi.RoundBlue)
        ivGreen.isActivated = (GlobalSetting.keyUiType == KeyUi.RoundGreen)

        // Clearing first keeps a second init call from adding the buttons twice.
        ivKeyStyle.clear()
        ivKeyStyle.add(ivSquare)
        ivKeyStyle.add(ivCircular)
        ivKeyStyle.add(ivRed)
        ivKeyStyle.add(ivYellow)
        ivKeyStyle.add(ivBlue)
        ivKeyStyle.add(ivGreen)
        for (view in ivKeyStyle)
            view.setOnClickListener(keyStyleOnClickListener)

        sbSpeedMouse = layout.findViewById(R.id.sbSpeedMouse)
        sbSpeedMouse.max = 100
        // Progress is set before the listener is attached, and onProgressChanged ignores non-user
        // changes anyway.
        sbSpeedMouse.progress = GlobalSetting.sensMouse
        sbSpeedMouse.setOnSeekBarChangeListener(sbChangeListener)

        sbSpeedRotation = layout.findViewById(R.id.sbSpeedRotation)
        sbSpeedRotation.max = 100
        sbSpeedRotation.progress = GlobalSetting.sensRotation
        sbSpeedRotation.setOnSeekBarChangeListener(sbChangeListener)

        sbAlpha = layout.findViewById(R.id.sbAlpha)
        sbAlpha.max = 50
        sbAlpha.progress = GlobalSetting.alpha
        sbAlpha.setOnSeekBarChangeListener(sbAlphaChangeListener)

        ibVibKeyboard = layout.findViewById(R.id.btnVibKeyboard)
        ibVibMouse = layout.findViewById(R.id.btnVibMouse)
        ibVibGamepad = layout.findViewById(R.id.btnVibGamepad)

        ibVibKeyboard.isActivated = GlobalSetting.vibKeyboardEnable()
        ibVibMouse.isActivated = GlobalSetting.vibMouseEnable()
        ibVibGamepad.isActivated = GlobalSetting.vibGamepadEnable()

        ibVibKeyboard.setOnClickListener(vibSettingOnClickListener)
        ibVibMouse.setOnClickListener(vibSettingOnClickListener)
        ibVibGamepad.setOnClickListener(vibSettingOnClickListener)

        // Reverts the live edits and closes the dialog, then starts an image pick on the activity
        // with request code 210. The result goes to the activity, not to this fragment.
        val btnPicture = layout.findViewById<ImageView>(R.id.btnPicture)
        btnPicture.setOnClickListener {

            actionCancel()
            dismiss()
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            activity?.startActivityForResult(intent, 210)
        }
    }

    private fun actionSetting() {
        // If no radio button is checked, US is used.
        val ls: LayoutStyle = if (rbUsAnsi.isChecked) {
            LayoutStyle.US
        } else if (rbColemak.isChecked) {
            LayoutStyle.COLEMAK
        } else if (rbDvorak.isChecked) {
            LayoutStyle.DVORAK
        } else {
            LayoutStyle.US
        }
        // onStyleChange runs only on a real change, and the cast requires the host to be
        // MainActivity.
        if (GlobalSetting.layoutStyle.name != ls.name) {
            (activity as MainActivity).onStyleChange(ls)
        }

        // Only values that changed since the fragment was built are passed on. The speed values
        // are already live in GlobalSetting through the seek bar listener.
        var editor = Prefiles
        if (mSensMouse != GlobalSetting.sensMouse)
            editor = editor.putInt("KB_SENS_MOUSE", GlobalSetting.sensMouse)

        if (mSensRotation != GlobalSetting.sensRotation)
            editor = editor.putInt("KB_SEMS_ROTATION", GlobalSetting.sensRotation)

        if (mAlpha != GlobalSetting.alpha)
            editor = editor.putInt("KB_ALPHA", GlobalSetting.alpha)

        // Uses the last activated button in list order and defaults to White when none is active.
        var style = KeyUi.White
        for (iv in ivKeyStyle) {
            if (iv.isActivated)
                style = when (iv) {
                    ivSquare -> KeyUi.White
                    ivCircular -> KeyUi.Round
                    ivRed -> KeyUi.RoundRed
                    ivYellow -> KeyUi.RoundYellow
                    ivBlue -> KeyUi.RoundBlue
                    ivGreen -> KeyUi.RoundGreen
                    else -> KeyUi.White
                }
        }
        // The UI-type broadcast goes out only when the style changed, so unchanged confirms cause
        // no redraw.
        if (GlobalSetting.keyUiType != style) {
            GlobalSetting.keyUiType = style
            editor.putString("KB_UI_TYPE", GlobalSetting.keyUiType.name)
            val intent = Intent("velvilio.ui.change_keybtn_uitype")
            activity?.sendBroadcast(intent)
        }

        // Vibration flags are saved on every confirm, whether or not they changed.
        GlobalSetting.saveVibSetting(ibVibKeyboard.isActivated, ibVibMouse.isActivated, ibVibGamepad.isActivated)
    }

    /**
     * Only the speed and alpha values are written live, so only those are put back. The alpha
     * broadcast makes receivers redraw with the restored value.
     */
    private fun actionCancel() {
        if (mSensMouse != GlobalSetting.sensMouse)
            GlobalSetting.sensMouse = mSensMouse

        if (mSensRotation != GlobalSetting.sensRotation)
            GlobalSetting.sensRotation = mSensRotation

        if (mAlpha != GlobalSetting.alpha) {
            GlobalSetting.alpha = mAlpha
            val intent = Intent("velvilio.ui.change_keybtn_alpha")
            activity?.sendBroadcast(intent)
        }
    }
}
