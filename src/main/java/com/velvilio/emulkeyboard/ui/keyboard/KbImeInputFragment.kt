/*
 * Turns text typed into an on-screen field into keyboard HID reports for a connected host,
 * choosing for each host platform and input code how every character becomes key taps. Text leaves
 * the field through the send button, the Done action or, in immediate mode, each committed edit.
 * imeSend then either packs UTF-8 bytes into custom reports (imeSendDirect) or walks the string
 * character by character (imeSendEncoded), mapping characters to keys of the current layout and
 * falling back to Alt keypad codes, hex entry sequences or a placeholder key. The helpers share
 * the global HidReport buffer: they set and remove usages and call sendReport after each change,
 * so their order decides which keys the host sees held together. Settings arrive through
 * broadcasts received between onStart and onStop, and preferences store the input code and the
 * Done-key choice.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.CharUsage
import com.velvilio.emulkeyboard.keyinfo.KbStatus
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Ime_BackSpace
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Ime_Enter
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Ime_MacBackSpace
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.ThisVibrator
import com.velvilio.emulkeyboard.utils.Utils

import java.net.URLEncoder

/**
 * Views are bound in onCreateView and wired in onViewCreated, so the lateinit view fields can be
 * used only after onCreateView has run.
 */
class KbImeInputFragment : Fragment() {

    private lateinit var layout: View
    private lateinit var mainActivity: MainActivity
    val TAG: String = "IME-STRING"
    /**
     * Comes from the newInstance argument and is sent back in the pager-swap broadcast when the
     * field gains focus; it stays 0 when no argument was given.
     */
    private var pagerGroup: Int = 0

    private lateinit var etInput: EditText
    private lateinit var tvImeCode: TextView
    private lateinit var tvImeNote: TextView

    private lateinit var layoutImeCheckBox: LinearLayout
    private lateinit var cbImeImmediatel: CheckBox
    /**
     * When true, afterTextChanged sends each committed edit at once and empties the field instead
     * of waiting for the send button.
     */
    private var imeSendImmediately: Boolean = false

    /**
     * When true, the field is single-line and the soft keyboard's Done action sends the text;
     * onCreateView replaces this default with the persisted value.
     */
    private var imeSendByDonekey = true
    private lateinit var cbImeDoneKey: CheckBox

    /**
     * Holds which action ivAction performs next: Clear empties the field and Undo puts
     * lastSendText back. Its icon is always changed together with this value.
     */
    private var textControl = TextControl.Clear
    enum class TextControl {
        Clear, Undo
    }

    private lateinit var ivBackspace: ImageView
    private lateinit var ivReturn: ImageView
    private lateinit var ivSend: ImageView
    private lateinit var ivAction: ImageView

    companion object {
        /**
         * The group travels in the arguments bundle, so it survives the system recreating the
         * fragment; onCreateView reads it back under the same key.
         */
        fun newInstance(group: Int): KbImeInputFragment {
            return KbImeInputFragment().apply {
                arguments = Bundle().apply {
                    putInt("arguments_fragment_parm", group)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.takeIf { it.containsKey("arguments_fragment_parm") }?.apply {
            pagerGroup = getInt("arguments_fragment_parm")
        }
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.card_keyboard_ime, container, false)
        etInput = layout.findViewById(R.id.etImeMultiLine)
        tvImeCode = layout.findViewById(R.id.tvTextCode)
        tvImeNote = layout.findViewById(R.id.tvImeNote)
        tvImeNote.text = getString(R.string.ime_note_android)
        tvImeNote.visibility = View.GONE
        layoutImeCheckBox = layout.findViewById(R.id.imeCheckBoxLayout)
        cbImeImmediatel = layout.findViewById(R.id.cbImeImmediately)
        cbImeImmediatel.isChecked = imeSendImmediately
        // Only the local flag changes and the choice is not persisted, so each new fragment starts
        // with immediate sending off.
        cbImeImmediatel.setOnCheckedChangeListener { _, isChecked ->
            imeSendImmediately = isChecked
            cbImeImmediatel.isChecked = imeSendImmediately
        }
        imeSendByDonekey = Prefiles.getBoolean("CONNECT_IMESHOW_DONEKEY", false)
        cbImeDoneKey = layout.findViewById(R.id.cbImeDoneKey)
        cbImeDoneKey.isChecked = imeSendByDonekey
        // The fragment's own imeSendByDonekey is not changed here. The value is persisted and
        // broadcast, and the receiver then updates the flag and the field's input type, so the
        // toggle takes effect only while the receiver is registered.
        cbImeDoneKey.setOnCheckedChangeListener { _, isChecked ->
            if (imeSendByDonekey != isChecked) {
                Prefiles.putBoolean("CONNECT_IMESHOW_DONEKEY", isChecked)
                mainActivity.sendBroadcast(Intent("velvilio.ui.change_ime_donekey").apply {
                    putExtra("velvilio.ble.config_status_para", isChecked)
                })
            }
        }

        // Gives userImeCode a value before onViewCreated calls initKeyPcType to load and check the
        // stored code.
        userImeCode = ImeCode.uncoded

        ivBackspace = layout.findViewById(R.id.ivBackspace)
        ivReturn = layout.findViewById(R.id.ivReturn)
        ivSend = layout.findViewById(R.id.ivSend)
        ivAction = layout.findViewById(R.id.ivAction)

        return layout
    }


    /**
     * Reacts to settings changed elsewhere. A host platform change reloads the input code and
     * backspace key and restyles the buttons; a button style change only restyles. An input code
     * change reloads the stored code, and a Done-key change updates the checkbox and the field's
     * input options.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.keyboard_pc_type" -> {
                    initKeyPcType()
                    initUi()
                }
                "velvilio.ui.change_keybtn_uitype" -> {
                    initUi()
                }
                "velvilio.ui.change_ime_type" -> {
                    userImeCode = ImeCode.valueOf(Prefiles.getString("USER_IMECODE", ImeCode.uncoded.name)!!)
                    updateImeNotes(userImeCode)
                }
                "velvilio.ui.change_ime_donekey" -> {
                    // A missing extra reads as false, which means multi-line mode.
                    imeSendByDonekey = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                    cbImeDoneKey.isChecked = imeSendByDonekey
                    updateImeOptions()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction("velvilio.ui.keyboard_pc_type")
            addAction("velvilio.ui.change_keybtn_uitype")
            addAction("velvilio.ui.change_ime_type")
            addAction("velvilio.ui.change_ime_donekey")
        }
        // From API 33 onward, registerReceiver needs an explicit exported flag; older versions
        // take the filter alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, filter)
        }
    }

    /**
     * Pairs with the registration in onStart; broadcasts sent while the fragment is stopped are
     * not received.
     */
    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(broadcastReceiver)
    }

    /**
     * An unreadable stored name is replaced by uncoded both here and in the preference. A valid
     * name not listed for the current platform in imeMap is downgraded to uncoded for this page
     * only, and the preference is left unchanged. Example: stored GBK with pcType Apple, whose
     * list is uncoded and Unicode, gives uncoded. The backspace tag is refreshed as well because
     * the touch listener reads the usage from it.
     */
    fun initKeyPcType() {
        val imecodeStr = Prefiles.getString("USER_IMECODE", ImeCode.uncoded.name)!!
        userImeCode = try {
            ImeCode.valueOf(imecodeStr)
        } catch (e: Exception) {
            Prefiles.putString("USER_IMECODE", ImeCode.uncoded.name)
            ImeCode.uncoded
        }
        if (imeMap[pcType]?.run { contains(userImeCode) } != true) {
            userImeCode = ImeCode.uncoded
        }
        updateImeNotes(userImeCode)

        ivBackspace.tag = bsBtnInfo.usage
        ivBackspace.setImageResource(bsBtnInfo.res)
    }

    /**
     * Restyles through the global key style; the code label and send button are passed with an
     * extra true flag, separately from the three icon buttons.
     */
    fun initUi() {

        keyUiType.setKeyUi(listOf(tvImeCode, ivSend), true, true)
        keyUiType.setKeyUi(listOf(ivBackspace, ivReturn, ivAction), true)
    }

    /**
     * On an Android host the code label is hidden but keeps its space (INVISIBLE), the send-mode
     * checkboxes are removed and the note is shown. On other hosts the label shows the name of
     * imecode. The when covers every ImeCode value, so a new value needs a name here.
     */
    private fun updateImeNotes(imecode: ImeCode) {
        if (pcType == PcType.Android) {
            tvImeCode.visibility = View.INVISIBLE
            layoutImeCheckBox.visibility = View.GONE
            tvImeNote.visibility = View.VISIBLE
        } else {
            tvImeCode.visibility = View.VISIBLE
            tvImeCode.text = when(imecode) {
                ImeCode.uncoded -> getString(R.string.ime_name_uncoded)
                ImeCode.GBK -> getString(R.string.ime_name_gbk)
                ImeCode.Big5 -> getString(R.string.ime_name_big5)
                ImeCode.Unicode -> getString(R.string.ime_name_unicode)
                ImeCode.AltX -> getString(R.string.ime_name_altx)
                ImeCode.MSPY -> getString(R.string.ime_name_mspy)
                ImeCode.MSFT -> getString(R.string.ime_name_msft)
                ImeCode.Direct -> getString(R.string.ime_name_direct)
            }
            layoutImeCheckBox.visibility = View.VISIBLE
            tvImeNote.visibility = View.GONE
        }
    }

    /**
     * Done-key mode clears the multi-line flag so the soft keyboard offers a Done action, which
     * the editor action listener turns into a send. Otherwise the multi-line flag lets Enter
     * insert a line break, which imeSendEncoded later types as Return.
     */
    private fun updateImeOptions() {
        if (imeSendByDonekey) {
            etInput.inputType = etInput.inputType.and(InputType.TYPE_TEXT_FLAG_MULTI_LINE.inv())
            etInput.imeOptions = EditorInfo.IME_ACTION_DONE
        } else {
            etInput.inputType = etInput.inputType.or(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            etInput.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etInput.hint = getString(R.string.ime_inputhint)
        // Returning true consumes Done. With an empty field, or with any other action, returning
        // false lets the system handle it.
        etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && etInput.text.isNotEmpty() == true) {
                // Saved before the field is cleared so that ivAction can restore it with Undo.
                lastSendText = etInput.text.toString()
                etInput.setText("")
                textControl = TextControl.Undo
                ivAction.setImageResource(R.drawable.btn_undo)
                imeSend(lastSendText)
                true
            } else {
                false
            }
        }

        updateImeOptions()

        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(ch: CharSequence?, start: Int, before: Int, count: Int) {}
            // In immediate mode, clear() runs this callback again with empty text, and the
            // emptiness check ends that second run. Otherwise only the ivAction state follows the
            // text: an empty field offers Undo and a non-empty one offers Clear.
            override fun afterTextChanged(s: Editable?) {
                if (imeSendImmediately) {
                    // isNotBlank holds back text made only of spaces or line breaks until
                    // something else is typed; then the whole field, including those characters,
                    // is sent.
                    if (s != null && s.isNotBlank() && s.isNotEmpty()) {
                        // text still being composed by the IME is underlined
                        if (!s.getSpans(0, s.length, Any::class.java).any { it is UnderlineSpan }) {
                            // The whole field goes out as one string, so pasted text is sent
                            // together.
                            lastSendText = s.toString()
                            imeSend(lastSendText)
                            etInput.text.clear()
                            textControl = TextControl.Undo
                            ivAction.setImageResource(R.drawable.btn_undo)
                        }
                    }
                } else {
                    if (etInput.text.isEmpty()) {
                        if (textControl != TextControl.Undo) {
                            textControl = TextControl.Undo
                            ivAction.setImageResource(R.drawable.btn_undo)
                        }
                    } else {
                        if (textControl != TextControl.Clear) {
                            textControl = TextControl.Clear
                            ivAction.setImageResource(R.drawable.btn_clear)
                        }
                    }
                }
            }
        })

        // Gaining focus asks the pager to show this page's group, identified by pagerGroup.
        etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mainActivity.sendBroadcast(Intent("velvilio.ui.swap_pager_forime").apply {
                    putExtra("velvilio.ble.config_pager_para", pagerGroup)
                })
                etInput.requestFocus()
            }
        }

        // Must run after the views exist, because it sets the code label, the backspace tag and
        // the backspace icon.
        initKeyPcType()

        // The dialog is given the current code name and reports the choice through
        // imeDialogListener.
        tvImeCode.setOnClickListener {
            KbImeTypeDialogFragment(userImeCode.name, imeDialogListener).show(mainActivity.supportFragmentManager, "ImeTypeDialog")
        }
        // A dialog that the system made again after a restart reports to this page.
        (mainActivity.supportFragmentManager.findFragmentByTag("ImeTypeDialog") as? KbImeTypeDialogFragment)?.listener = imeDialogListener

        // The tag carries the Usage that imeButtonOntouchListener casts and sends, so it has to be
        // set before the first touch.
        ivBackspace.tag = bsBtnInfo.usage
        ivBackspace.setImageResource(bsBtnInfo.res)
        ivBackspace.setOnTouchListener(imeButtonOntouchListener)
        ivBackspace.setOnClickListener {  }

        ivReturn.tag = keyInfo_Ime_Enter.usage
        ivReturn.setImageResource(keyInfo_Ime_Enter.res)
        ivReturn.setOnTouchListener(imeButtonOntouchListener)

        // Clear empties the field; outside immediate mode the text watcher has already switched to
        // Undo, and Undo is also kept whenever there is something to restore. Undo switches back
        // to Clear and refills the field with the last sent text, leaving the field as it is when
        // nothing has been sent yet.
        ivAction.setOnClickListener {
            ThisVibrator.run(ThisVibrator.VibType.Keyboard)
            when(textControl) {
                TextControl.Clear -> {
                    etInput.setText("")
                    if (lastSendText.isNotEmpty()) {
                        textControl = TextControl.Undo
                        ivAction.setImageResource(R.drawable.btn_undo)
                    }
                }
                TextControl.Undo -> {
                    textControl = TextControl.Clear
                    ivAction.setImageResource(R.drawable.btn_clear)
                    if (lastSendText.isNotEmpty()) {
                        etInput.setText(lastSendText)
                    }
                }
            }
        }

        // With text, this follows the same steps as the Done action. With an empty field it calls
        // sendBlankAll on the activity instead.
        ivSend.setOnClickListener {
            if (etInput.text?.isNotEmpty() == true) {
                ThisVibrator.run(ThisVibrator.VibType.Keyboard)
                lastSendText = etInput.text.toString()
                etInput.setText("")
                textControl = TextControl.Undo
                ivAction.setImageResource(R.drawable.btn_undo)
                imeSend(lastSendText)
            } else {
                etInput.setText("")
                mainActivity.sendBlankAll()
            }
        }

        // The non-field branch returns false, which lets the touch reach other handlers after the
        // soft keyboard is hidden.
        view.setOnTouchListener { view, event ->
            if (view != etInput) {
                etInput.clearFocus()
                // 隐藏输入法窗口
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(etInput.windowToken, 0)
                false
            } else {
                // ime用此输入
                userImeCode == ImeCode.uncoded
            }
        }

        initUi()
    }

    /**
     * The chosen name is only stored and announced; the receiver's change_ime_type branch reads it
     * back, so this page updates through its own broadcast. Cancelling changes nothing.
     */
    val imeDialogListener = object : DialogListener {
        override fun onPositiveButtonClicked(codeName: String) {
            Prefiles.putString("USER_IMECODE", codeName)
            mainActivity.sendBroadcast(Intent("velvilio.ui.change_ime_type"))
        }
        override fun onNegativeButtonClicked() {
        }
    }



    private lateinit var userImeCode: ImeCode
    /**
     * Read from GlobalSetting on every access, so each use sees the current host platform.
     */
    private val pcType get() = GlobalSetting.pcType
    /**
     * Apple hosts get a different backspace key info; Windows and Android share one.
     */
    val bsBtnInfo: KeyInfo get() = when (pcType) {
        PcType.Windows -> keyInfo_Ime_BackSpace
        PcType.Android -> keyInfo_Ime_BackSpace
        PcType.Apple -> keyInfo_Ime_MacBackSpace
    }

    private val keyUiType get() = GlobalSetting.keyUiType

    /**
     * Lists the input codes each host platform accepts. initKeyPcType falls back to uncoded for
     * any code missing from the list, and Direct appears only for Windows.
     */
    private val imeMap = mapOf(
        PcType.Windows to listOf(
            ImeCode.uncoded,
            ImeCode.GBK,ImeCode.Big5,ImeCode.Unicode,ImeCode.AltX,ImeCode.MSPY,ImeCode.MSFT,ImeCode.Direct),
        PcType.Apple to listOf(ImeCode.uncoded,ImeCode.Unicode),
        PcType.Android to listOf(ImeCode.uncoded))

    /**
     * Holds the last string handed to imeSend; Undo restores it, and it stays empty until the
     * first send.
     */
    private var lastSendText = ""

    /**
     * Shared by ivBackspace and ivReturn. A press puts the tag's usage into the report and sends
     * it; a release or cancel removes it and sends only when removeData returns true. For either
     * backspace usage, the press time is kept in a view tag and the down broadcast carries false;
     * after a hold longer than 500 ms, the up broadcast carries true.
     */
    private val imeButtonOntouchListener = View.OnTouchListener { btn, event ->
        val usage = btn.tag as Usage
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                btn.isPressed = true
                ThisVibrator.run(ThisVibrator.VibType.Keyboard)
                HidReport.setData(usage)
                mainActivity.sendReport(usage.reportType)
                if (usage == Usage.KB_Backspace  || usage == Usage.IME_Backspace) {
                    btn.setTag(R.id.tag_view_touchdown_time,event.eventTime)
                    mainActivity.sendBroadcast(Intent("velvilio.ui.key_input_clear").apply { putExtra("velvilio.ble.config_status_para", false) })
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                btn.isPressed = false
                if (HidReport.removeData(usage) == true) {
                    mainActivity.sendReport(usage.reportType)
                }
                if (usage == Usage.KB_Backspace  || usage == Usage.IME_Backspace) {
                    // This tag is set on ACTION_DOWN of the same button, so the cast relies on a
                    // down having been seen before this up or cancel.
                    val downTime = btn.getTag(R.id.tag_view_touchdown_time) as Long
                    if (event.eventTime - downTime > 500) {
                        mainActivity.sendBroadcast(Intent("velvilio.ui.key_input_clear").apply { putExtra("velvilio.ble.config_status_para", true) })
                    }
                }
            }
        }
        true
    }


    /**
     * Only upper-case hex digits are listed, matching the %XX escapes that URLEncoder writes;
     * urlHexToInt skips every other character, including '%'.
     */
    private val charHexMap = mapOf(
        '0' to 0,
        '1' to 1,
        '2' to 2,
        '3' to 3,
        '4' to 4,
        '5' to 5,
        '6' to 6,
        '7' to 7,
        '8' to 8,
        '9' to 9,
        'A' to 10,
        'B' to 11,
        'C' to 12,
        'D' to 13,
        'E' to 14,
        'F' to 15
    )

    /**
     * Holds keypad usages for the digits of Alt keypad codes, used by imeSendIntCode; the letters
     * map to letter keys. imeSendEncoded shadows this name with a local map, so inside that method
     * charUsageMap means the layout lookup, not this field.
     */
    private val charUsageMap = mapOf(
        '0' to Usage.KP_0_and_Insert,
        '1' to Usage.KP_1_and_End,
        '2' to Usage.KP_2_and_DownArrow,
        '3' to Usage.KP_3_and_PageDown,
        '4' to Usage.KP_4_and_LeftArrow,
        '5' to Usage.KP_5,
        '6' to Usage.KP_6_and_RightArrow,
        '7' to Usage.KP_7_and_Home,
        '8' to Usage.KP_8_and_UpArrow,
        '9' to Usage.KP_9_and_PageUp,
        'a' to Usage.KB_A,
        'b' to Usage.KB_B,
        'c' to Usage.KB_C,
        'd' to Usage.KB_D,
        'e' to Usage.KB_E,
        'f' to Usage.KB_F
    )

    /**
     * Holds top-row digits and letters for typing hex code sequences, plus the u, v, backquote,
     * plus and space keys those sequences use; imeSendHexStr skips any character missing here.
     */
    private val charUsageHexMap = mapOf(
        '0' to Usage.KB_0,
        '1' to Usage.KB_1,
        '2' to Usage.KB_2,
        '3' to Usage.KB_3,
        '4' to Usage.KB_4,
        '5' to Usage.KB_5,
        '6' to Usage.KB_6,
        '7' to Usage.KB_7,
        '8' to Usage.KB_8,
        '9' to Usage.KB_9,
        'a' to Usage.KB_A,
        'b' to Usage.KB_B,
        'c' to Usage.KB_C,
        'd' to Usage.KB_D,
        'e' to Usage.KB_E,
        'f' to Usage.KB_F,
        'v' to Usage.KB_V,
        'u' to Usage.KB_U,
        '`' to Usage.KB_GraveAccent,
        '+' to Usage.KP_Plus,
        ' ' to Usage.KB_Spacebar,
    )


    /**
     * Reads the hex digits of a URL-encoded string as one number. Example: "%B0%A1" gives 0xB,
     * 0x0, 0xA and 0x1, so 0xB0A1, which is 45217.
     */
    private fun urlHexToInt(str:String): Int {
        var ret = 0
        for (it in str) {
            val value = charHexMap[it]
            if (value != null) {
                ret = ret * 16 + value
            }
        }
        return ret
    }

    /**
     * For each distinct printable ASCII character (0x20 to 0x7f) of str, finds the key and
     * modifiers that type it on the current layout and host platform. Keys are scanned in list
     * order, each key's layers in the order plain, Shift, AltGr, Shift+AltGr, and the first match
     * wins, so a character on two keys takes the earlier one. Characters found on no key are
     * missing from the map, and imeSendEncoded treats them like non-ASCII characters.
     */
    private fun buildCharUsageMap(str: String): Map<Char, CharUsage> {
        val result = HashMap<Char, CharUsage>()
        val remainingChars = HashSet<Char>()

        str.forEach { char ->
            if (char.code in 0x20..0x7f) {
                remainingChars.add(char)
            }
        }

        if (remainingChars.isEmpty()) {
            return result
        }

        val style = GlobalSetting.layoutStyle
        val keyLayoutList = style.getKeyInfoList(GlobalSetting.pcType)

        for (columns in keyLayoutList) {
            for (keyInfo in columns) {
                addCharUsage(remainingChars, result, keyInfo.primary, keyInfo.usage, isShift = false, isAltGr = false)
                addCharUsage(remainingChars, result, keyInfo.secondary, keyInfo.usage, isShift = true, isAltGr = false)
                addCharUsage(remainingChars, result, keyInfo.altgr, keyInfo.usage, isShift = false, isAltGr = true)
                addCharUsage(remainingChars, result, keyInfo.shiftaltgr, keyInfo.usage, isShift = true, isAltGr = true)
            }
            // Stops once every wanted character is found. The sizes can be compared because result
            // only receives characters from remainingChars, each one once. The check runs after a
            // whole row, not after each key.
            if (result.size == remainingChars.size) {
                break
            }
        }

        return result
    }

    /**
     * Records str for usage with the given modifiers only if it is a single wanted character that
     * was not found earlier.
     */
    private fun addCharUsage(
        remainingChars: HashSet<Char>,
        result: HashMap<Char, CharUsage>,
        str: String?,
        usage: Usage,
        isShift: Boolean,
        isAltGr: Boolean
    ) {
        // 如果某个层级为空，或者它输出了多个字母(如 "XZ") ，直接跳过！
        if (str == null || str.length != 1) return

        val char = str[0] // 现在这里安全了，一定只有一个字符

        if (remainingChars.contains(char) && !result.containsKey(char)) {
            result[char] = CharUsage(
                usage = usage,
                isShift = isShift,
                isAltGr = isAltGr
            )
        }
    }



    /**
     * The clear broadcast with true goes out before any report, and a delay follows it. Only a
     * Windows host with Direct takes the custom-report path; every other case types key by key.
     */
    private fun imeSend(sendstr: String) {

        Log.i(TAG, "send - [${sendstr}]")
        mainActivity.sendBroadcast(Intent("velvilio.ui.key_input_clear").apply { putExtra("velvilio.ble.config_status_para", true) })

        mainActivity.sendDelay()

        if (pcType == PcType.Windows && userImeCode == ImeCode.Direct) {
            imeSendDirect(sendstr)
        } else {
            imeSendEncoded(sendstr)
        }

    }

    /**
     * Sends the text as UTF-8 in custom input reports. The payload budget is the report size less
     * 2, or less 3 when the report id is non-zero. Each chunk starts at the most characters that
     * could fit and shrinks until its UTF-8 bytes fit. Example: size 20 and id 0 give 18 bytes;
     * for ten three-byte characters, the first try is all ten (30 bytes), it shrinks to six (18
     * bytes), and the other four go next. Nothing is sent when the report type has no info.
     */
    private fun imeSendDirect(str: String) {
        val info = HidReport.getReportInfo(ReportType.CustomIn)
        if (info != null) {
            val reportid = info.id
            var maxutf8len = info.size
            if (reportid == 0) {
                maxutf8len = maxutf8len.minus(2)
            } else {
                maxutf8len = maxutf8len.minus(3)
            }

            val strLen = str.length
            var i = 0

            while (i < strLen) {
                var endIndex = minOf(i + maxutf8len, strLen)
                while (endIndex > i) {
                    val currentStr = str.substring(i, endIndex)
                    val utf8Bytes = currentStr.toByteArray(Charsets.UTF_8)

                    if (utf8Bytes.size <= maxutf8len) {
                        break
                    }
                    endIndex--
                }
                // A chunk never ends between the two halves of a surrogate pair; a character
                // outside the Basic Multilingual Plane is carried into the next chunk whole.
                if (endIndex < strLen && endIndex > i && Character.isHighSurrogate(str[endIndex - 1])) {
                    endIndex--
                }
                // Reached when not even one character fits the budget; chunks already sent stay
                // sent.
                if (endIndex == i) {
                    throw IllegalArgumentException("单个字符 UTF-8 编码超过 $maxutf8len 字节限制")
                }
                val utf8Bytes = str.substring(i, endIndex).toByteArray(Charsets.UTF_8)
                mainActivity.sendDirectReport(ReportType.CustomIn, utf8Bytes)
                mainActivity.sendDelay()
                i = endIndex
            }

            // One broadcast carries the whole string, and setPackage limits it to this app.
            mainActivity.sendBroadcast(Intent("velvilio.ui.key_input_word").apply {
                putExtra("velvilio.ble.config_value_para", str)
                setPackage(mainActivity.packageName)
            })
        }
    }

    /**
     * Walks sendstr and types each character with key taps. CapsLock is tapped first when its LED
     * is on, so layout lookups give the right case. On non-Apple hosts NumLock is tapped when its
     * LED is off, so the keypad keys used for Alt codes give digits.
     */
    private fun imeSendEncoded(sendstr: String) {

        val charUsageMap = buildCharUsageMap(sendstr)

        if (KbStatus.capslockLed()) {
            imeSendCharUsage(CharUsage(usage = Usage.KB_CapsLock), addSended = true)
        }

        if (pcType != PcType.Apple && !KbStatus.numlockLed()) {
            imeSendCharUsage(CharUsage(usage = Usage.KP_NumLock_and_Clear), addSended = true)
        }

        var shiftRelease = false
        // Starts from an empty keyboard report so no key from an earlier send is still held.
        HidReport.clear(ReportType.Keyboard)

        // Used by AltX only: it becomes true after "u+" is typed for a run of unmapped characters,
        // so later ones in the run skip the prefix, and a mapped character resets it.
        var altStatus = false
        for (ch in sendstr) {
            var charUsage: CharUsage? = null
            // Only ASCII is looked up. Line feed and tab become Return and Tab taps, other control
            // characters are dropped, and a non-ASCII character keeps a null charUsage.
            if (ch.code < 0x80) {
                if (ch == '\n') {
                    imeSendCharUsage(CharUsage(usage = Usage.KB_Return), addSended = true)
                    continue
                }
                if (ch == '\t') {
                    imeSendCharUsage(CharUsage(usage = Usage.KB_Tab), addSended = true)
                    continue
                }
                if (ch.code < ' '.code) {
                    continue
                }
                charUsage = charUsageMap[ch]
            }
            // With uncoded, a character the layout cannot type is replaced by Shift plus
            // KB_Division and gets no key_input_word broadcast.
            if (userImeCode == ImeCode.uncoded) {
                // direct input
                if (charUsage == null) {
                    imeSendCharUsage(CharUsage(usage = Usage.KB_Division, isShift = true), addSended = true)
                    continue
                } else {
                    imeSendCharUsage(charUsage, addSended = true)
                }

            } else if (pcType == PcType.Windows) {

               // For MSPY and MSFT, a lone Shift tap is sent before the first mapped character
               // that is not a digit or space, and shiftRelease records that it is outstanding; a
               // second tap undoes it before a hex code entry and after the loop. An unmapped
               // character is entered as a prefix ("vuc" for MSPY, "`u" for MSFT), then its four
               // hex digits, then a space.
               if (userImeCode == ImeCode.MSPY || userImeCode == ImeCode.MSFT) {

                    if (charUsage != null) {
                        if ("1234567890 ".contains(ch)) {
                            imeSendCharUsage(charUsage)
                        } else {
                            if (!shiftRelease) {
                                imeSendClickShift()
                                shiftRelease = true
                            }
                            imeSendCharUsage(charUsage)
                        }
                    } else {
                        if (shiftRelease) {
                            imeSendClickShift()
                            shiftRelease = false
                        }

                        if (userImeCode == ImeCode.MSPY) {
                            imeSendHexStr("vuc")
                        } else if (userImeCode == ImeCode.MSFT ) {
                            imeSendHexStr("`u")
                        }
                        imeSendHexStr(Utils.intToHexStr(ch.code, 4))
                        // 微软拼音，如果不加延时，会直接上屏，添加一个空格强制显示汉字
                        mainActivity.sendDelay()
                        imeSendHexStr(" ")
                        mainActivity.sendDelay()
                    }

               } else if (charUsage != null) {
                    imeSendCharUsage(charUsage)
                    altStatus = false
               } else if (userImeCode == ImeCode.GBK || userImeCode == ImeCode.Big5) {
                    val s: String = URLEncoder.encode(ch.toString(), userImeCode.name)
                    val intCode = urlHexToInt(s)
                    imeSendAltStart()
                    imeSendIntCode(intCode)
                    imeSendAltEndByClean()
                } else if (userImeCode == ImeCode.Unicode) {
                    imeSendAltStart()
                    imeSendIntCode(ch.code)
                    imeSendAltEndByClean()
               } else if (userImeCode == ImeCode.AltX) {
                   if (!altStatus) {
                       imeSendHexStr("u+")
                       altStatus = true
                   }
                   imeSendHexStr(Utils.intToHexStr(ch.code, 4))
                   imeSendAltStart()
                   HidReport.setData(Usage.KB_X)
                   mainActivity.sendReport(ReportType.Keyboard)
                   imeSendAltEndByClean()

                   mainActivity.sendDelay()
               }

            } else if (pcType == PcType.Apple && userImeCode == ImeCode.Unicode) {
                if (charUsage != null) {
                    imeSendCharUsage(charUsage)
                } else {
                    val hexStr = Utils.intToHexStr(ch.code, 4)
                    imeSendAltStart()
                    imeSendHexStr(hexStr)
                    imeSendAltEndByClean()
                }
            } else {
                continue
            }
            // Tells the app which character was just typed; characters skipped through continue
            // get no broadcast.
            mainActivity.sendBroadcast(Intent("velvilio.ui.key_input_word").apply {
                putExtra("velvilio.ble.config_value_para", ch.toString())
                setPackage(mainActivity.packageName)
            })
        }

        // Undoes a Shift tap that is still outstanding after the last character.
        if (shiftRelease) {
            imeSendClickShift()
        }
    }

    /**
     * Taps one key. Modifiers are sent in their own report before the key goes down. The release
     * step removes only the key for a plain tap and otherwise clears the whole report. Example: a
     * Shift character sends Shift, then Shift+key, then an empty report. With addSended the report
     * is cleared even without modifiers, which also drops any other held key.
     */
    private fun imeSendCharUsage(charUsage: CharUsage, addSended: Boolean = false) {

        var modifierNeedSend = false
        if (charUsage.isAltGr) {
            HidReport.setData(Usage.KB_RightAlt)
            modifierNeedSend = true
        }
        if (charUsage.isShift) {
            HidReport.setData(Usage.KB_RightShift)
            modifierNeedSend = true
        }
        if (modifierNeedSend) {
            mainActivity.sendReport(ReportType.Keyboard)
        }

        HidReport.setData(charUsage.usage)
        mainActivity.sendReport(ReportType.Keyboard)
        mainActivity.sendDelay()

        if (!addSended && !modifierNeedSend) {
            HidReport.removeData(charUsage.usage)
        } else {
            HidReport.clear(ReportType.Keyboard)
        }
        mainActivity.sendReport(ReportType.Keyboard)
        mainActivity.sendDelay()
    }

    /**
     * Taps LeftShift alone on an empty report and leaves the report empty.
     */
    private fun imeSendClickShift() {
        HidReport.clear(ReportType.Keyboard)
        HidReport.setData(Usage.KB_LeftShift)
        mainActivity.sendReport(ReportType.Keyboard)
        HidReport.clear(ReportType.Keyboard)
        mainActivity.sendReport(ReportType.Keyboard)
        mainActivity.sendDelay()
    }

    /**
     * Presses LeftAlt on an empty report and leaves it set, so the usages added next are sent with
     * Alt held until imeSendAltEndByClean.
     */
    private fun imeSendAltStart() {
        HidReport.clear(ReportType.Keyboard)
        HidReport.setData(Usage.KB_LeftAlt)
        mainActivity.sendReport(ReportType.Keyboard)
    }

    private fun imeSendAltEndByClean() {
        HidReport.clear(ReportType.Keyboard)
        mainActivity.sendReport(ReportType.Keyboard)
        mainActivity.sendDelay()
    }

    /**
     * Types code in decimal on the keypad. Digits are added to the report one by one and sent
     * together before the first repeated digit, because a key already in the report cannot be
     * pressed again. Example: 20013 sends 2 and 0, then 0, 1 and 3. Each group is released before
     * the next, while keys set outside this method, such as Alt, stay held.
     */
    private fun imeSendIntCode(code: Int) {
        val str = code.toString()
        val li = ArrayList<Char>()

        li.clear()
        for (c in str) {
            if (li.contains(c)) {
                imeSendIntCodeReport(li)
            }
            val usage = charUsageMap[c]
            if (usage != null) {
                 HidReport.setData(usage)
                 li.add(c)
            }
        }

        imeSendIntCodeReport(li)

        mainActivity.sendDelay()
    }

    /**
     * Sends the held group, removes those digits and sends again, leaving li empty for the next
     * group.
     */
    private fun imeSendIntCodeReport(li: ArrayList<Char>) {
        mainActivity.sendReport(ReportType.Keyboard)
        for (c in li) {
            val usage = charUsageMap[c]
            if (usage != null) {
                HidReport.removeData(usage)
            }
        }
        mainActivity.sendReport(ReportType.Keyboard)
        li.clear()
    }

    /**
     * Types codeStr one key at a time. Each key is sent down and then removed, and the removal
     * reaches the host with the next key's report, so no two of these keys share a report. A
     * repeated character first sends the emptied report so the host sees a release between the two
     * presses, and the final send releases the last key. Example: "1100" sends 1, empty, 1, 0,
     * empty, 0, empty.
     */
    private fun imeSendHexStr(codeStr: String)  {
        var lastch: Char = '\u0000'
        for (ch in codeStr) {
            if (lastch == ch) {
                mainActivity.sendReport(ReportType.Keyboard)
            }
            val usgage = charUsageHexMap[ch]
            if (usgage != null) {
                HidReport.setData(usgage)
                mainActivity.sendReport(ReportType.Keyboard)
                HidReport.removeData(usgage)
                lastch = ch
            }
        }
        mainActivity.sendReport(ReportType.Keyboard)
        mainActivity.sendDelay()
    }

}
