/*
 * Shows one pad of recorded custom buttons, chosen by the index passed to newInstance; a tap on a
 * button replays its stored report stream through MainActivity, and a long press opens an edit
 * frame over it. The frame's touch listener moves or resizes the button, or opens rename and
 * delete dialogs from its corners, and cstSaveAndReload snaps the geometry to a grid and saves it
 * through CustomInfo. Edits are finished through app broadcasts handled by broadcastReceiver,
 * which clears bandingView. That field is the shared marker of the button under edit. The receiver
 * only runs between onStart and onStop, so edit-end and reload steps depend on the fragment being
 * started.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.CstBtnInfo
import com.velvilio.emulkeyboard.keyinfo.CustomInfo
import com.velvilio.emulkeyboard.keyinfo.CustomReportStream
import com.velvilio.emulkeyboard.keyinfo.RawReport
import com.velvilio.emulkeyboard.ui.item.CustomButton
import com.velvilio.emulkeyboard.utils.ThisVibrator
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class CustomPadFragment : Fragment() {
    companion object {
        /**
         * Stores idx under the same key that onCreateView reads back into padIndex.
         */
        fun newInstance(idx : Int) : CustomPadFragment {
            val instance = CustomPadFragment()
            val arguments = Bundle()
            arguments.putInt("arguments_fragment_parm", idx)
            instance.arguments = arguments
            return instance
        }
    }

    private lateinit var layout: ViewGroup
    /**
     * Selects which pad's buttons CustomInfo returns, and stays 0 when the argument is missing.
     */
    private var padIndex: Int = 0

    private lateinit var cstEditLayout: ViewGroup
    private lateinit var cstPadLayout: ViewGroup
    private lateinit var ivCtlDelete: ImageView
    private lateinit var ivCtlEdit: ImageView
    private lateinit var ivCtlSize: ImageView
    private lateinit var ibCstControl: ImageButton
    private lateinit var mainActivity: MainActivity
    /**
     * Holds the buttons built by initCustomButtons, so a UI-type broadcast can refresh each of
     * them without walking the layout.
     */
    private val keyViewList = ArrayList<View>()

    /**
     * The button currently in edit mode, or null when none is. The long-press coroutine polls this
     * field until it is cleared before starting a new edit.
     */
    var bandingView: CustomButton? = null
    /**
     * True when the current drag on the edit frame began in the bottom-right corner zone, so it
     * resizes instead of moving.
     */
    var isSizeEdit = false
    var isModified = false
    /**
     * The button's translation captured when a resize starts. It is the base that the scale
     * compensation adds to on each move.
     */
    var lastTx = 0F
    var lastTy = 0F
    /**
     * Scope of the pending long-press job for the last ACTION_DOWN. It is cancelled by a short tap
     * and nulled when the job finishes.
     */
    var longClickCoroutine: CoroutineScope? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("arguments_fragment_parm")) {
                // Without this argument padIndex keeps its default of 0.
                padIndex = bundle.getInt("arguments_fragment_parm")
            }
        }

        // The cast needs the host activity to be MainActivity. It is used for dialogs, new buttons
        // and sending reports.
        mainActivity = (activity as MainActivity)
        layout = inflater.inflate(R.layout.card_custom, container, false) as ViewGroup
        cstPadLayout = layout.findViewById(R.id.frameCustomPad)
        cstEditLayout = layout.findViewById(R.id.frameCustomEdit)
        cstEditLayout.setOnTouchListener(cstEditFrameOnTouchListener)
        // The edit frame stays hidden until cstBtnEditStart shows it over a long-pressed button.
        cstEditLayout.visibility = View.GONE
        cstEditLayout.background = null

        ivCtlDelete = layout.findViewById(R.id.ivCtlDelete)
        ivCtlEdit = layout.findViewById(R.id.ivCtlEdit)
        ivCtlSize = layout.findViewById(R.id.ivCtlSize)
        ivCtlDelete.visibility = View.GONE
        ivCtlEdit.visibility = View.GONE
        ivCtlSize.visibility = View.GONE

        initCustomButtons()

        ibCstControl = layout.findViewById(R.id.ibCustomControl)
        ibCstControl.setImageResource(android.R.drawable.ic_input_add)
        // Raised to the top of its parent's drawing order so the button can still be pressed above
        // the pad content.
        ibCstControl.bringToFront()
        // One button toggles recording. While recording it stops and saves; otherwise it asks for
        // a name and then starts recording.
        ibCstControl.setOnClickListener {
            if (CustomInfo.isCustomRecording) {
                customRecordingStop()

            } else {
                // A button still under edit is committed first, so its geometry is saved before a
                // new button is added.
                bandingView?.let { cstSaveAndReload(it) }
            // RecordingStart
                val defTitle = getString(R.string.new_button_name)
                val viewDlg = layoutInflater.inflate(R.layout.dialog_rename, null)
                viewDlg.findViewById<ImageView>(R.id.ivTitle)?.setImageResource(R.drawable.img_ic_custom)
                viewDlg.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.add_button_title)
                viewDlg.findViewById<TextView>(R.id.tvNamed)?.visibility = View.GONE
                val etBtnName = viewDlg.findViewById<EditText>(R.id.etInput)
                etBtnName.hint = defTitle

                AlertDialog.Builder(mainActivity)
                    .setView(viewDlg)
                    .setNegativeButton(android.R.string.cancel) { dlg, _ ->
                        etBtnName.clearFocus()
                        dlg.dismiss()
                    }
                    .setPositiveButton(getString(R.string.start_recording)) { dlg, _ ->
                        var btnName = etBtnName.text.toString()
                        // An empty name falls back to the default title that is shown as the hint.
                        if (btnName.isEmpty()) btnName = defTitle
                        // The id is a random non-negative Long scaled from Math.random(). The pad
                        // id comes from CustomInfo for this padIndex.
                        val cstBtnInfo = CstBtnInfo(
                            (Math.random() * Long.MAX_VALUE).toLong(),
                            CustomInfo.getCustomPadId(padIndex),
                            btnName
                        )
                        customRecordingStart(cstBtnInfo)
                        etBtnName.clearFocus()
                        dlg.dismiss()
                    }
                    .setOnDismissListener {
                        // Launched on the main dispatcher, so hiding the keyboard runs after the
                        // dismiss callback returns.
                        CoroutineScope(Dispatchers.Main).launch {
                            val imm =
                                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            activity?.currentFocus?.let {
                                imm.hideSoftInputFromWindow(
                                    it.windowToken,
                                    InputMethodManager.HIDE_NOT_ALWAYS
                                )
                            }
                        }
                    }
                    .create().show()
            }
        }
        // The add/stop control is hidden while editing is locked. The lock broadcast shows or
        // hides it later.
        if (GlobalSetting.customEditLock) ibCstControl.visibility = View.GONE
        else ibCstControl.visibility = View.VISIBLE

        return layout
    }


    @SuppressLint("ClickableViewAccessibility")
    fun initCustomButtons() {
        // Both the views and keyViewList are cleared, so a rebuild never keeps duplicates of
        // earlier buttons.
        cstPadLayout.removeAllViews()
        keyViewList.clear()

        val cstBtnList = CustomInfo.getCustomButtonList(padIndex)
        if (cstBtnList.isNotEmpty()) {
            for (btnInfo in cstBtnList) {
                val cstButton = CustomButton(mainActivity)
                // stretchEnable is set only for buttons whose stored width or height is above 0.1.
                if (btnInfo.width > 0.1 || btnInfo.height > 0.1)
                    cstButton.stretchEnable = true
                cstButton.initView(btnInfo)
                cstPadLayout.addView(cstButton)
                // The button is added to the pad before setLocationConstraint is called on it.
                cstButton.setLocationConstraint()
                cstButton.setUi()
                keyViewList.add(cstButton)
                cstButton.setOnTouchListener(cstButtonOnTouchListener)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val cstButtonOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(cstView: View?, motionEvent: MotionEvent?): Boolean {
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!GlobalSetting.customEditLock) {
                        cstView?.setTag(R.id.tag_view_touchdown_time, motionEvent.eventTime)
                        // A fresh scope is made on every press. It is only started when editing is
                        // unlocked, so locked pads never enter edit mode.
                        longClickCoroutine = CoroutineScope(Dispatchers.Main)
                        longClickCoroutine?.launch {
                            try {
                                // The 300 ms wait matches the threshold in ACTION_UP. It then
                                // commits any other button under edit and polls every 100 ms until
                                // the update broadcast clears bandingView, before opening this
                                // button.
                                delay(300)
                                bandingView?.let { cstSaveAndReload(it) }
                                while (bandingView != null) delay(100)
                                cstBtnEditStart(cstView as CustomButton)
                            } catch (_: Throwable) {}
                            longClickCoroutine = null
                        }
                    }
                    return true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (!GlobalSetting.customEditLock) {
                        val touchDownTime = cstView?.getTag(R.id.tag_view_touchdown_time) as Long
                        // For example, down at 1000 and up at 1250 gives 250 < 300. The pending
                        // long press is cancelled and the report is sent. A press of 300 ms or
                        // more returns without sending because edit mode has taken over. When
                        // editing is locked, every release sends.
                        if (motionEvent.eventTime - touchDownTime < 300) longClickCoroutine?.cancel()
                        else return true
                    }
                    ThisVibrator.run(ThisVibrator.VibType.Keyboard)
                    // The button id is the key for its stored report stream. Nothing is sent when
                    // CustomInfo returns null.
                    val id = (cstView as CustomButton).btnInfo.id
                    val cstReportStream = CustomInfo.storeLoadReportStream(id)
                    cstReportStream?.let { mainActivity.sendStreamReport(it) }

                    return true
                }
            }
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val cstEditFrameOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(cstFrame: View?, motionEvent: MotionEvent?): Boolean {
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The down time and touch point are saved as view tags. ACTION_MOVE reads the
                    // point to get the drag delta, and ACTION_UP reads the time to tell taps from
                    // drags.
                    cstFrame?.setTag(R.id.tag_view_touchdown_time, motionEvent.eventTime)
                    cstFrame?.setTag(R.id.tag_view_location_x, motionEvent.x)
                    cstFrame?.setTag(R.id.tag_view_location_y, motionEvent.y)
                    isModified = false
                    // Corner zones are a tenth of the pad height. For example, with a pad height
                    // of 600 the margin is 60, and on a 200×100 frame a touch at (150, 70) has x >
                    // 140 and y > 40, so it starts a resize. The top-right zone opens rename, the
                    // top-left zone opens delete, and anywhere else moves the button.
                    val boundsMargin = cstPadLayout.height / 10
                    if (motionEvent.x > (cstFrame?.width ?: 0) - boundsMargin && motionEvent.y > (cstFrame?.height ?: 0) - boundsMargin) {
                        bandingView?.let { lastTx = it.translationX; lastTy = it.translationY }
                        isSizeEdit = true
                    } else if (motionEvent.x > (cstFrame?.width ?: 0) - boundsMargin && motionEvent.y < boundsMargin) {
                        cstBtnForRename()
                    } else if (motionEvent.x < boundsMargin && motionEvent.y < boundsMargin) {
                        cstBtnForDelete()
                    } else isSizeEdit = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // In move mode the reference point is updated on every event, so this is the
                    // step delta. In resize mode it stays at the down point, so the delta is the
                    // total since the press.
                    val moveX = (motionEvent.x - (cstFrame?.getTag(R.id.tag_view_location_x) as Float)).roundToInt()
                    val moveY = (motionEvent.y - (cstFrame?.getTag(R.id.tag_view_location_y) as Float)).roundToInt()
                    bandingView?.run {
                        if (moveX != 0 || moveY != 0) {
                            isModified = true
                            if (isSizeEdit) {
                                // The view's width does not change while scaled, so the total
                                // delta added to it gives the target size. The minimum is a fifth
                                // of the pad width and a sixth of its height.
                                var boundW = this.width + moveX
                                var boundH = this.height + moveY
                                if (boundW < cstPadLayout.width / 5) boundW = cstPadLayout.width / 5
                                if (boundH < cstPadLayout.height / 6) boundH = cstPadLayout.height / 6
                                this.scaleX = boundW.toFloat() / this.width
                                this.scaleY = boundH.toFloat() / this.height
                                // Scaling pivots on the view's centre by default, so shifting by
                                // half the growth keeps the top-left corner fixed. For example,
                                // width 200 and moveX 50 give scaleX 1.25, and translationX
                                // becomes lastTx + 25.
                                this.translationX = lastTx + (this.scaleX - 1) * this.width / 2
                                this.translationY = lastTy + (this.scaleY - 1) * this.height / 2
                                // The edit handle follows the right edge and the size handle the
                                // bottom-right corner, so they shift by the full growth, for
                                // example 50 for the case above.
                                ivCtlEdit.translationX = lastTx + (this.scaleX - 1) * this.width
                                ivCtlEdit.translationY = lastTy
                                ivCtlSize.translationX = lastTx + (this.scaleX - 1) * this.width
                                ivCtlSize.translationY = lastTy + (this.scaleY - 1) * this.height
                            } else {
                                // Setting x changes translationX and leaves the layout position
                                // alone. The clamps keep the whole button inside the pad, and the
                                // handles then copy the resulting translation.
                                this.x += moveX
                                this.y += moveY
                                if (this.x < 0F) this.x = 0F
                                if (this.x + this.width > cstPadLayout.width)
                                    this.x = (cstPadLayout.width - this.width).toFloat()
                                if (this.y < 0F) this.y = 0F
                                if (this.y + this.height > cstPadLayout.height)
                                    this.y = (cstPadLayout.height - this.height).toFloat()

                                ivCtlDelete.translationX = this.translationX
                                ivCtlEdit.translationX = this.translationX
                                ivCtlSize.translationX = this.translationX
                                ivCtlDelete.translationY = this.translationY
                                ivCtlEdit.translationY = this.translationY
                                ivCtlSize.translationY = this.translationY
                                cstFrame?.setTag(R.id.tag_view_location_x, motionEvent.x)
                                cstFrame?.setTag(R.id.tag_view_location_y, motionEvent.y)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // The tag set on ACTION_DOWN gives the press duration for this gesture.
                    val cstFrameDownTime = (cstFrame?.getTag(R.id.tag_view_touchdown_time)) as Long
                    // A press under 300 ms with no movement inside the frame commits the edit. Its
                    // update broadcast then ends edit mode.
                    if (!isModified && motionEvent!!.eventTime - cstFrameDownTime < 300) {
                        cstSaveAndReload(bandingView!!)
                    } else {
                        if (isSizeEdit) {
                            bandingView!!.run {
                                val params = this.layoutParams
                                // The scale is baked into real layout size, for example 200 × 1.25
                                // = 250. Translation and scale are then restored to their values
                                // from before the resize.
                                params.width = (this.width * this.scaleX).toInt()
                                params.height = (this.height * this.scaleY).toInt()
                                this.translationX = lastTx
                                this.translationY = lastTy
                                this.scaleX = 1F
                                this.scaleY = 1F
                                this.layoutParams = params
                                // The frame gets new constraint params of the new size. top and
                                // left still hold the layout position from before the new params
                                // take effect, so the frame stays on the button.
                                val params2 = ConstraintLayout.LayoutParams(params.width, params.height)
                                params2.topToTop = R.id.frameCustomPad
                                params2.startToStart = R.id.frameCustomPad
                                params2.topMargin = this.top
                                params2.marginStart = this.left
                                cstFrame?.layoutParams = params2
                                cstFrame?.x = this.x
                                cstFrame?.y = this.y
                                ivCtlEdit.translationX = cstFrame!!.translationX
                                ivCtlEdit.translationY = cstFrame.translationY
                                ivCtlSize.translationX = cstFrame.translationX
                                ivCtlSize.translationY = cstFrame.translationY
                            }
                        } else bandingView?.let {
                            cstFrame?.x = it.x
                            cstFrame?.y = it.y
                        }
                    }
                    // Cleared so the next gesture moves the button unless it starts in the resize
                    // corner.
                    isSizeEdit = false
                    return true
                }
                else -> return false
            }
            return true
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The control icon shows whether recording is active. customRecordingStart and
            // customRecordingStop send this action after changing the flag.
            if ("velvilio.ui.update_custom_record" == intent.action) {
                if (CustomInfo.isCustomRecording) {
                    ibCstControl.setImageResource(android.R.drawable.ic_notification_overlay)
                } else {
                    ibCstControl.setImageResource(android.R.drawable.ic_input_add)
                }
            } else if ("velvilio.ui.reload_custom_buttons" == intent.action) {
                // Edit mode ends before the rebuild because initCustomButtons removes the view
                // that bandingView points to.
                bandingView?.let { cstBtnEditEnd() }
                initCustomButtons()
            } else if ("velvilio.ui.update_custom_button" == intent.action) {
                // A missing extra reads as id 0.
                val updateCstBtn = intent.getLongExtra("velvilio.ble.config_value_para", 0)
                // Edit mode ends only when the updated button is the one under edit. This is the
                // step that releases the long-press coroutine's wait.
                bandingView?.run { if (this.btnInfo?.id == updateCstBtn) cstBtnEditEnd() }
                reloadCustomButton(updateCstBtn)
            } else if ("velvilio.ui.lock_custom_edit" == intent.action) {
                if (!GlobalSetting.customEditLock) {
                    ibCstControl.visibility = View.VISIBLE
                } else {
                    ibCstControl.visibility = View.GONE
                    // Locking while a button is under edit ends the edit and reapplies that
                    // button's stored layout.
                    bandingView?.run {
                        this.btnInfo?.let {
                            val btnId = it.id
                            cstBtnEditEnd()
                            reloadCustomButton(btnId)
                        }
                    }
                }
            } else if ("velvilio.ui.change_keybtn_uitype" == intent.action) {
                for (keyView in keyViewList) (keyView as CustomButton).setUi()
            }
        }
    }

    /**
     * Only the first child whose id matches is refreshed. Children that are not a CustomButton are
     * skipped.
     */
    fun reloadCustomButton(btnId: Long) {
        for (i in 0 until cstPadLayout.childCount) {
            val keyView = cstPadLayout.getChildAt(i)
            if (keyView is CustomButton) {
                if (keyView.btnInfo.id == btnId) {
                    keyView.run { this.setName(null) ; this.setLocationConstraint() }
                    break
                }
            }
        }
    }

    /**
     * Does nothing unless a button is under edit. The dialog reuses the rename layout with the
     * input hidden.
     */
    fun cstBtnForDelete() {
        bandingView?.run {
            val viewDlg = layoutInflater.inflate(R.layout.dialog_rename, null)
            viewDlg.findViewById<ImageView>(R.id.ivTitle)?.setImageResource(R.drawable.img_ic_custom)
            viewDlg.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.delete_button)
            viewDlg.findViewById<TextView>(R.id.tvNamed)?.visibility = View.GONE
            val etBtnName = viewDlg.findViewById<EditText>(R.id.etInput)
            etBtnName?.visibility = View.GONE

            AlertDialog.Builder(mainActivity)
                .setView(viewDlg)
                .setNegativeButton(android.R.string.cancel) { dlg, _ ->
                    dlg.dismiss()
                }
                .setPositiveButton(getString(android.R.string.ok)) { dlg, _ ->
                    CustomInfo.deleteListItem(this.btnInfo)
                    // The removal is followed by a reload broadcast. That ends edit mode and
                    // rebuilds every button from CustomInfo's list.
                    cstPadLayout.removeView(this)
                    activity?.sendBroadcast(Intent("velvilio.ui.reload_custom_buttons"))
                    dlg.dismiss()
                }
                .create().show()
        }
    }

    fun cstBtnForRename() {
        bandingView?.run {
            val viewDlg = layoutInflater.inflate(R.layout.dialog_rename, null)
            viewDlg.findViewById<ImageView>(R.id.ivTitle)?.setImageResource(R.drawable.img_ic_custom)
            viewDlg.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.edit_button_title)
            viewDlg.findViewById<TextView>(R.id.tvNamed)?.visibility = View.GONE
            val etBtnName = viewDlg.findViewById<EditText>(R.id.etInput)
            // The current macro name is shown as the hint, and an empty entry keeps that name.
            etBtnName.hint = this.btnInfo.macroName

            val dlgBuilder = AlertDialog.Builder(mainActivity)
                .setView(viewDlg)
                .setNegativeButton(android.R.string.cancel) { dlg, _ ->
                    etBtnName.clearFocus()
                    dlg.dismiss()
                }
                .setPositiveButton(getString(android.R.string.ok)) { dlg, _ ->
                    val btnName = etBtnName.text.toString()
                    if (!btnName.isNullOrEmpty()) {
                        this.setName(btnName)
                        // The renamed info is saved before the update broadcast, so the receiver's
                        // reload sees the new name.
                        CustomInfo.updateList(this.btnInfo)
                        val intent = Intent("velvilio.ui.update_custom_button")
                        intent.putExtra("velvilio.ble.config_value_para", this.btnInfo.id)
                        activity?.sendBroadcast(intent)
                    }
                    etBtnName.clearFocus()
                    dlg.dismiss()
                }
                .create()
            dlgBuilder.setOnDismissListener {
                CoroutineScope(Dispatchers.Main).launch {
                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    activity?.currentFocus?.let {
                        imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
            dlgBuilder.show()
        }
    }

    /**
     * The frame and the button get the same params object. It is anchored to the pad's top and
     * start with margins equal to the button's current position, so the frame lies exactly over
     * the button.
     */
    fun cstBtnEditStart(cstButton: CustomButton) {
        cstEditLayout.visibility = View.VISIBLE
        ivCtlDelete.visibility = View.VISIBLE
        ivCtlEdit.visibility = View.VISIBLE
        ivCtlSize.visibility = View.VISIBLE
        val params = ConstraintLayout.LayoutParams(cstButton.width, cstButton.height)
        params.topToTop = R.id.frameCustomPad
        params.startToStart = R.id.frameCustomPad
        params.topMargin = cstButton.top
        params.marginStart = cstButton.left
        cstEditLayout.layoutParams = params
        cstButton.layoutParams = params
        bandingView = cstButton
    }

    /**
     * All handle and frame translations are reset, so the next edit starts from the new constraint
     * position. Calling this with no button under edit does nothing.
     */
    private fun cstBtnEditEnd() {
        if (bandingView != null) {
            ivCtlDelete.visibility = View.GONE
            ivCtlEdit.visibility = View.GONE
            ivCtlSize.visibility = View.GONE

            cstEditLayout.visibility = View.GONE
            ivCtlDelete.translationX = 0F
            ivCtlDelete.translationY = 0F
            ivCtlEdit.translationX = 0F
            ivCtlEdit.translationY = 0F
            ivCtlSize.translationX = 0F
            ivCtlSize.translationY = 0F
            cstEditLayout.translationX = 0F
            cstEditLayout.translationY = 0F
            bandingView = null
        }
    }

    fun cstSaveAndReload(cstBtn: CustomButton) {
        val btnInfo = cstBtn.btnInfo
        // Position and size snap to a 20-column, 12-row grid of the pad. For example, with a pad
        // width of 1000 and x = 237, 237 × 20 / 1000 = 4.74 rounds to 5, giving left 0.25.
        btnInfo.left = ((cstBtn.x * 20F / cstPadLayout.width).roundToInt()).toDouble() / 20.0
        btnInfo.top = ((cstBtn.y * 12F / cstPadLayout.height).roundToInt()).toDouble() / 12.0
        btnInfo.width = ((cstBtn.width * 20F / cstPadLayout.width).roundToInt()).toDouble() / 20.0
        btnInfo.height = ((cstBtn.height * 12F / cstPadLayout.height).roundToInt()).toDouble() / 12.0
        if (btnInfo.left < 0.0) btnInfo.left = 0.0
        // left is capped at 18/20 and top at 10/12. Width and height are not clamped.
        if (btnInfo.left > 0.9) btnInfo.left = 0.9
        if (btnInfo.top < 0.0) btnInfo.top = 0.0
        if (btnInfo.top > 0.8333333333333334) btnInfo.top = 0.8333333333333334
        CustomInfo.updateList(btnInfo)
        // Saving does not end edit mode by itself. The receiver does that when this broadcast
        // arrives while the fragment is started.
        val intent = Intent("velvilio.ui.update_custom_button")
        intent.putExtra("velvilio.ble.config_value_para", btnInfo.id)
        activity?.sendBroadcast(intent)
    }

    fun customRecordingStart(info: CstBtnInfo) {
        CustomInfo.cstBtnInfoRecording = info
        // The recording info and an empty stream are always set. The recording flag is only raised
        // when GlobalSetting.emulDevice is present; otherwise the snackbar is shown instead.
        CustomInfo.cstBtnReportStream = CustomReportStream(info.id, ArrayList<RawReport>())
        if (GlobalSetting.emulDevice != null) {
            CustomInfo.isCustomRecording = true
            activity?.sendBroadcast(Intent("velvilio.ui.update_custom_record"))
        } else Snackbar.make(ibCstControl, getString(R.string.cst_alert_error), Snackbar.LENGTH_SHORT).show()
    }

    fun customRecordingStop() {
        // The count is 0 when no stream exists.
        val recordRports = CustomInfo.cstBtnReportStream?.run { CustomInfo.cstBtnReportStream!!.reports.size } ?: 0
        CustomInfo.isCustomRecording = false
        activity?.sendBroadcast(Intent("velvilio.ui.update_custom_record"))

        // A new button is appended and the pad reloaded only if at least one report was recorded.
        // The snackbar shows that count.
        if (recordRports != 0) {
            CustomInfo.appendListItem()
            activity?.sendBroadcast(Intent("velvilio.ui.reload_custom_buttons"))
            Snackbar.make(ibCstControl, getString(R.string.cst_alert_finish_1) + recordRports + getString(R.string.cst_alert_finish_2), Snackbar.LENGTH_SHORT).show()
        } else { Snackbar.make(ibCstControl, getString(R.string.cst_alert_stop), Snackbar.LENGTH_SHORT).show() }
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("velvilio.ui.update_custom_record")
        intentFilter.addAction("velvilio.ui.update_custom_button")
        intentFilter.addAction("velvilio.ui.reload_custom_buttons")
        intentFilter.addAction("velvilio.ui.lock_custom_edit")
        intentFilter.addAction("velvilio.ui.change_keybtn_uitype")
        // On Android 13 and later the receiver is registered with an explicit flag, here
        // RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        }
        else activity?.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so the broadcasts above are only handled while the fragment is
        // started.
        activity?.unregisterReceiver(broadcastReceiver)
    }
}
