/*
 * Shows a dialog where the user picks one ImeCode for the current GlobalSetting.pcType and reports
 * that choice to a DialogListener. onCreateDialog inflates the layout and binds the three info
 * views. It then calls updateTypeInfo with the starting code, which fills the name, note and
 * picture and records selectCodeName. Each radio button's check handler calls updateTypeInfo
 * again, so the info panel and the pending choice change together. Only the OK button hands
 * selectCodeName to the listener, and both buttons close the dialog themselves because they live
 * in the custom layout, not in the builder.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.PcType

class KbImeTypeDialogFragment() : DialogFragment() {
    /** codeName is kept in the arguments, so the system can make the dialog again after a restart. */
    constructor(codeName: String, listener: DialogListener) : this() {
        arguments = Bundle().apply { putString("codeName", codeName) }
        // The listener is held only in this field and is not put in the Bundle.
        this.listener = listener
    }

    /**
     * Throws IllegalStateException when no arguments were set and NullPointerException when the
     * key is missing. A dialog built with the empty constructor must therefore get arguments
     * holding codeName before onCreateDialog runs.
     */
    val codeName: String get() = requireArguments().getString("codeName")!!

    /** A dialog that the system makes again gets the listener from the page that opened it. */
    var listener: DialogListener? = null

    /**
     * Set to codeName when the dialog is built and replaced on every updateTypeInfo call. OK sends
     * this value to the listener, and Cancel discards it.
     */
    lateinit var selectCodeName: String

    private lateinit var tvName: TextView
    private lateinit var tvNote: TextView
    private lateinit var ivImeNote: ImageView

    /**
     * Sets selectCodeName first, then fills the texts and image according to pcType. The views
     * must already be bound by onCreateDialog, or the lateinit access throws. On Windows every
     * code gets its own name and note. Five codes share one picture, while MSPY, MSFT and Direct
     * each have their own.
     */
    fun updateTypeInfo(code: ImeCode) {
        selectCodeName = code.name
        when (GlobalSetting.pcType) {
            PcType.Windows -> {
                when (code) {
                    ImeCode.uncoded -> {
                        tvName.text = getString(R.string.ime_menu_uncoded)
                        tvNote.text = getString(R.string.ime_note_uncoded)
                        ivImeNote.setImageResource(R.drawable.img_ime_msen)
                    }

                    ImeCode.GBK -> {
                        tvName.text = getString(R.string.ime_menu_gbk)
                        tvNote.text = getString(R.string.ime_note_gbk)
                        ivImeNote.setImageResource(R.drawable.img_ime_msen)
                    }

                    ImeCode.Big5 -> {
                        tvName.text = getString(R.string.ime_menu_big5)
                        tvNote.text = getString(R.string.ime_note_big5)
                        ivImeNote.setImageResource(R.drawable.img_ime_msen)
                    }

                    ImeCode.Unicode -> {
                        tvName.text = getString(R.string.ime_menu_unicode)
                        tvNote.text = getString(R.string.ime_note_unicode)
                        ivImeNote.setImageResource(R.drawable.img_ime_msen)
                    }

                    ImeCode.AltX -> {
                        tvName.text = getString(R.string.ime_menu_altx)
                        tvNote.text = getString(R.string.ime_note_altx)
                        ivImeNote.setImageResource(R.drawable.img_ime_msen)
                    }

                    ImeCode.MSPY -> {
                        tvName.text = getString(R.string.ime_menu_mspy)
                        tvNote.text = getString(R.string.ime_note_mspy)
                        ivImeNote.setImageResource(R.drawable.img_ime_mspy)
                    }

                    ImeCode.MSFT -> {
                        tvName.text = getString(R.string.ime_menu_msft)
                        tvNote.text = getString(R.string.ime_note_msft)
                        ivImeNote.setImageResource(R.drawable.img_ime_msft)
                    }

                    ImeCode.Direct -> {
                        tvName.text = getString(R.string.ime_menu_direct)
                        tvNote.text = getString(R.string.ime_note_direct)
                        ivImeNote.setImageResource(R.drawable.img_ime_direct)
                    }
                }
            }

            // Apple only tells uncoded apart from the rest. Any other code, for example GBK, shows
            // the Unicode name with the Mac note and image, yet selectCodeName still becomes
            // "GBK".
            PcType.Apple -> {
                if (code == ImeCode.uncoded) {
                    tvName.text = getString(R.string.ime_menu_uncoded)
                    tvNote.text = getString(R.string.ime_note_uncoded)
                    ivImeNote.setImageResource(R.drawable.img_ime_mac)
                } else {
                    tvName.text = getString(R.string.ime_menu_unicode)
                    tvNote.text = getString(R.string.ime_note_mac)
                    ivImeNote.setImageResource(R.drawable.img_ime_unicode)
                }
            }

            else -> {
                tvName.text = getString(R.string.ime_menu_uncoded)
                tvNote.text = getString(R.string.ime_note_uncoded)
                ivImeNote.setImageResource(R.drawable.img_ime_msen)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater;
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // attaches the view, so the root's layout params from the XML are not applied.
        val layout = inflater.inflate(R.layout.dialog_imetype, null);
        tvName = layout.findViewById(R.id.tvName)
        tvNote = layout.findViewById(R.id.tvNote)
        ivImeNote = layout.findViewById(R.id.ivImeNote)
        // valueOf throws IllegalArgumentException unless codeName is exactly an ImeCode constant
        // name. The call runs before any button is set up, so it gives selectCodeName its first
        // value and OK works even if the user never touches a button.
        updateTypeInfo(ImeCode.valueOf(codeName))

        when (GlobalSetting.pcType) {
            PcType.Windows -> {
                layout.findViewById<RadioButton>(R.id.radioButton1).run {
                    text = getString(R.string.ime_menu_uncoded)
                    // isChecked is set before the handler is attached, so this first check does
                    // not call updateTypeInfo a second time. The string compared is the enum
                    // constant name, the same form that valueOf accepted above.
                    isChecked = codeName == "uncoded"
                    // The handler also fires with false when this button loses its check. Only the
                    // true call updates the info, so only the newly checked button sets the
                    // selection.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.uncoded)
                    }
                }

                layout.findViewById<RadioButton>(R.id.radioButton2).run {
                    text = getString(R.string.ime_menu_gbk)
                    isChecked = codeName == "GBK"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.GBK)
                    }
                }

                layout.findViewById<RadioButton>(R.id.radioButton3).run {
                    text = getString(R.string.ime_menu_big5)
                    isChecked = codeName == "Big5"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.Big5)
                    }
                }

                layout.findViewById<RadioButton>(R.id.radioButton4).run {
                    text = getString(R.string.ime_menu_unicode)
                    isChecked = codeName == "Unicode"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.Unicode)
                    }
                }

                layout.findViewById<RadioButton>(R.id.radioButton5).run {
                    text = getString(R.string.ime_menu_altx)
                    isChecked = codeName == "AltX"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.AltX)
                    }
                }

                layout.findViewById<RadioButton>(R.id.radioButton6).run {
                    text = getString(R.string.ime_menu_mspy)
                    isChecked = codeName == "MSPY"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.MSPY)
                    }
                }

                layout.findViewById<RadioButton>(R.id.radioButton7).run {
                    text = getString(R.string.ime_menu_msft)
                    isChecked = codeName == "MSFT"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.MSFT)
                    }
                }

                layout.findViewById<RadioButton>(R.id.radioButton8).run {
                    text = getString(R.string.ime_menu_direct)
                    isChecked = codeName == "Direct"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.Direct)
                    }
                }

                // Visibility is set explicitly in both platform branches, so the Windows list
                // shows all eight buttons whatever the layout's own default is.
                layout.findViewById<RadioButton>(R.id.radioButton3).visibility = View.VISIBLE
                layout.findViewById<RadioButton>(R.id.radioButton4).visibility = View.VISIBLE
                layout.findViewById<RadioButton>(R.id.radioButton5).visibility = View.VISIBLE
                layout.findViewById<RadioButton>(R.id.radioButton6).visibility = View.VISIBLE
                layout.findViewById<RadioButton>(R.id.radioButton7).visibility = View.VISIBLE
                layout.findViewById<RadioButton>(R.id.radioButton8).visibility = View.VISIBLE

            }

            PcType.Apple -> {
                layout.findViewById<RadioButton>(R.id.radioButton1).run {
                    text = getString(R.string.ime_menu_uncoded)
                    isChecked = codeName == "uncoded"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.uncoded)
                    }
                }

                // On Apple the second button stands for Unicode instead of GBK, so the same view
                // carries a different code depending on the platform.
                layout.findViewById<RadioButton>(R.id.radioButton2).run {
                    text = getString(R.string.ime_menu_unicode)
                    // If codeName is a code with no Apple button, such as GBK, no button here
                    // starts checked. selectCodeName stays "GBK" until the user picks one.
                    isChecked = codeName == "Unicode"
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) updateTypeInfo(ImeCode.Unicode)
                    }
                }

                // Buttons three to eight are hidden with GONE, which also removes the space they
                // would take, leaving only the two Apple choices.
                layout.findViewById<RadioButton>(R.id.radioButton3).visibility = View.GONE
                layout.findViewById<RadioButton>(R.id.radioButton4).visibility = View.GONE
                layout.findViewById<RadioButton>(R.id.radioButton5).visibility = View.GONE
                layout.findViewById<RadioButton>(R.id.radioButton6).visibility = View.GONE
                layout.findViewById<RadioButton>(R.id.radioButton7).visibility = View.GONE
                layout.findViewById<RadioButton>(R.id.radioButton8).visibility = View.GONE

            }

            else -> {

            }
        }


        // If listener is null, as after the system recreates the dialog and before the page sets
        // it again, the choice is dropped but the dialog still closes. For any pcType other than
        // Windows or Apple, no button handler is attached, so OK sends the starting code.
        layout.findViewById<Button>(R.id.btnOK).setOnClickListener {
            listener?.onPositiveButtonClicked(selectCodeName)
            // These buttons belong to the custom view rather than to AlertDialog's own buttons, so
            // the dialog does not close on its own and dismiss must be called.
            dialog?.dismiss()
        }
        layout.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dialog?.dismiss()
        }
        builder.setView(layout)
        return builder.create()
    }
}
