/*
 * Builds the settings drawer and connects every control to GlobalSetting. onCreateView inflates
 * one layout and fills each settings group: PC type and key layout, key look, text size and
 * opacity, mouse sensitivity, vibration and option switches. A change updates GlobalSetting, is
 * stored through Prefiles, and is often announced with a broadcast action so other screens redraw.
 * The device-dependent parts (dongle info and device selection) are rebuilt by updateDeviceInfo on
 * each onResume, and also when the notify_device_emulate broadcast arrives while the fragment is
 * started. Handlers use mainActivity and layout, which onCreateView sets, so nothing here may run
 * before it.
 */
package com.velvilio.emulkeyboard.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Space
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.EmulDevice
import com.velvilio.emulkeyboard.keyinfo.CustomInfo
import com.velvilio.emulkeyboard.keyinfo.LayoutStyle
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.ui.keyboard.KeyUi
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.ThisVibrator
import com.velvilio.emulkeyboard.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.abs

class SettingMenuFragment : Fragment() {

    /**
     * Set in onCreateView by casting the host activity, so this fragment can only be hosted by
     * MainActivity. The companion helpers also read it to reach the fragment manager.
     */
    lateinit var mainActivity: MainActivity
    private lateinit var layout: View
    /**
     * Event time of the ACTION_DOWN on the composite-device radio button, in the MotionEvent
     * uptime milliseconds base. 0 means no long press is being timed, and 0 is also stored when
     * the current device is not composite.
     */
    var rbVelvilioLongTouch: Long = 0

    /**
     * Only registered between onStart and onStop, so device notifications that arrive while the
     * fragment is stopped are missed here; onResume covers them by refreshing anyway.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {
                "velvilio.ui.notify_device_emulate" -> {
                    updateDeviceInfo()
                }
            }
        }
    }
    /**
     * Shared by every seek bar. requestDisallowInterceptTouchEvent is set again on each touch
     * event because ViewGroup clears the flag when a new gesture starts. This keeps the drawer
     * from taking a horizontal drag away from the slider. Returning false lets the SeekBar still
     * handle the event itself.
     */
    private val seekBarOntouchListener = View.OnTouchListener { _, _ ->
        mainActivity.mainDrawerLayout.requestDisallowInterceptTouchEvent(true)
        false
    }
    /**
     * Holds the six key-style buttons. initUiConfig clears and refills it so that repeated calls
     * never hold stale buttons. The click handler walks it to keep exactly one button activated.
     */
    private val ivKeyStyle = ArrayList<ImageButton>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.activity_drawermenu, container, false)
        // Grows the top Space to the status bar height the activity measured, so the content
        // starts below the status bar. A height of 0 or less leaves the layout's own height.
        if(mainActivity.appStatusBarHeight > 0) {
            val statusbar = layout.findViewById<Space>(R.id.spaceStatusBar)
            if(statusbar != null) {
                var lp = statusbar.layoutParams
                lp.height = mainActivity.appStatusBarHeight
                statusbar.layoutParams = lp
            }
        }
        //版本
        val version = getString(R.string.appversion) + " 1.4.8.0"
        layout.findViewById<TextView>(R.id.tvAppVer).text = version

        //PC type & key layout style
        initTypeConfig(layout.findViewById<ViewGroup>(R.id.groupTypeConfig))
        //keyboard button style UI & opacity
        initUiConfig(layout.findViewById<ViewGroup>(R.id.groupUiConfig))
        //Mouse sensitivity
        initmouseSen(layout.findViewById<ViewGroup>(R.id.groupMouseSen))
        //Vibrate settings
        initVibrateLayout(layout.findViewById<ViewGroup>(R.id.groupVibrate))
        //setting options
        initOptionLayout(layout.findViewById<ViewGroup>(R.id.groupOption))
        //隐私协议
        initPolicyLayout(layout.findViewById<ViewGroup>(R.id.groupPolicy))

        return layout
    }
    /**
     * From API 33 (TIRAMISU) a receiver registered at runtime must declare whether it is exported,
     * so the three-argument overload is used there. Older versions only have the two-argument
     * form.
     */
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.notify_device_emulate")
        if (Build.VERSION.SDK_INT >= 33) {
            activity?.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, filter)
        }
    }
    /**
     * Refreshes on every resume so that device changes made while the fragment was not started
     * still show up.
     */
    override fun onResume() {
        super.onResume()
        updateDeviceInfo()
    }
    /**
     * Must stay paired with the registration in onStart; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(broadcastReceiver)
    }

//---------------------------------------------------------------------------------------------------------------------------------
    fun updateDeviceInfo() {
        initInfo()
        initSelectDevice()
    }

    /**
     * Fills the dongle info group. Every device-specific row depends on saveAddress, which is set
     * only when a current device exists and its systemid is non-null. Otherwise the rows show "--"
     * and the edit controls are hidden. The shop and website rows are filled in either case.
     */
    private fun initInfo() {
        val group = layout.findViewById<ViewGroup>(R.id.groupDongleInfo)
        val tvaddress = group.findViewById<TextView>(R.id.tvAddress)
        val itemAlias = group.findViewById<ViewGroup>(R.id.itemDongleInfo1)
        val itemSn = group.findViewById<ViewGroup>(R.id.itemDongleInfo2)
        val itemFw = group.findViewById<ViewGroup>(R.id.itemDongleInfo3)
        val itemUpdate = group.findViewById<ViewGroup>(R.id.itemDongleInfo4)
        val itemLedSwitch = group.findViewById<ViewGroup>(R.id.itemLedSwitch)
        val itemBuyLink = group.findViewById<ViewGroup>(R.id.itemBuyLink)
        val itemWeb = group.findViewById<ViewGroup>(R.id.itemWebLink)
        var saveAddress: String? = null

        val bluetoothDevice = mainActivity.bleService?.currentDevice()
        if(bluetoothDevice == null || bluetoothDevice.systemid == null) {
            tvaddress.visibility = View.GONE
        }
        else {
            // The Bluetooth MAC address is used both as the visible address and as the Prefiles
            // key for the user's alias.
            saveAddress = bluetoothDevice.device.address
        }
        if(saveAddress != null) {
            tvaddress.visibility = View.VISIBLE
            tvaddress.text = saveAddress
        }
        else tvaddress.visibility = View.GONE

        itemAlias.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.emulstickalias)
        val tvAlias = itemAlias.findViewById<TextView>(R.id.tvInfo)
        val ivEdit = itemAlias.findViewById<ImageView>(R.id.ivEdit)
        if(saveAddress == null) {
            ivEdit.visibility = View.GONE
            tvAlias.text = "--"
        }
        else {
            ivEdit.visibility = View.VISIBLE
            // Uses the address as the default, so a device without a stored alias shows its MAC
            // address. The var is captured by the dialog below and updated there, so the hint
            // shows the latest alias the next time the dialog opens.
            var strAlias: String? = Prefiles.getString(saveAddress, saveAddress)
            tvAlias.text = strAlias
            // The listener is set again on every refresh and replaces the previous one, so it
            // always captures the current saveAddress and tvAlias.
            itemAlias.findViewById<ViewGroup>(R.id.vgInformation).setOnClickListener {
                val dialogLayout = layoutInflater.inflate(R.layout.dialog_rename, null)
                dialogLayout.findViewById<ImageView>(R.id.ivTitle)?.setImageResource(R.drawable.btn_device)
                dialogLayout.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.dialog_rename)
                dialogLayout.findViewById<TextView>(R.id.tvNamed)?.text = getString(R.string.emulstickmac) + ": " + saveAddress
                val editText = dialogLayout.findViewById<EditText>(R.id.etInput)
                editText.hint = strAlias
                val dialog = AlertDialog.Builder(mainActivity).setView(dialogLayout).setNegativeButton(android.R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }
                    .setPositiveButton(android.R.string.ok) { dialog, which ->
                        val alias =  editText.text.toString()
                        // Empty input removes the stored alias by writing null, and the display
                        // falls back to the address. Input equal to the current alias changes
                        // nothing in Prefiles.
                        if(alias.isEmpty()) {
                            strAlias = saveAddress
                            tvAlias.text = strAlias
                            Prefiles.putString(saveAddress, null)
                        }
                        else if(alias != strAlias) {
                            strAlias = alias
                            tvAlias.text = strAlias
                            Prefiles.putString(saveAddress, strAlias)
                        }
                        dialog.dismiss()
                    }.create()

                // Hides the soft keyboard after any dismiss, whether by OK, cancel, back or an
                // outside tap. The work is dispatched through Dispatchers.Main, so it runs in a
                // later main-thread pass instead of inside the dismiss callback.
                dialog.setOnDismissListener {
                    editText.clearFocus()
                    CoroutineScope(Dispatchers.Main).launch {
                        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        activity?.currentFocus?.let { view ->
                            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    }
                }
                dialog.show()
            }
        }

        itemSn.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.emulsticksn)
        itemSn.findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
        val tvSn = itemSn.findViewById<TextView>(R.id.tvInfo)
        // saveAddress is non-null only when bluetoothDevice was non-null, and the !! here and for
        // the firmware row depend on that link.
        if(saveAddress == null) tvSn.text = "--"
        else tvSn.text = bluetoothDevice!!.serialnumber

        itemFw.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.firmwarever)
        itemFw.findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
        val tvFw = itemFw.findViewById<TextView>(R.id.tvInfo)
        if(saveAddress == null) tvFw.text = "--"
        else tvFw.text = bluetoothDevice!!.firmware

        if(Prefiles.getString("STICK_ADDRESS")?.isNotEmpty() == true) {
            val reference = Utils.compareVersion(mainActivity.webver, "1.4.8.0")
            if(reference) {
                itemUpdate.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.downloadnewapp)
                val tvVersion = itemUpdate.findViewById<TextView>(R.id.tvInfo)
                val ivEdit = itemUpdate.findViewById<ImageView>(R.id.ivEdit)
                itemUpdate.visibility = View.VISIBLE
                // Chooses between two app links: applink when verDownloadLink differs from the
                // web_json_2 string, and applink2 when they are equal.
                val webLink = if(mainActivity.verDownloadLink != getString(R.string.web_json_2)) getString(R.string.applink) else getString(R.string.applink2)
                tvVersion.text = mainActivity.webver
                tvVersion.setOnClickListener {
                    openWebPage(webLink)
                }
                ivEdit.visibility = View.VISIBLE
                ivEdit.setImageResource(android.R.drawable.stat_sys_download)
                ivEdit.setOnClickListener {
                    openWebPage(webLink)
                }
                ivEdit.imageTintList = ColorStateList.valueOf( Color.GRAY)
            }
            else itemUpdate.visibility = View.GONE
        }
        else {
            itemUpdate.visibility = View.GONE
        }

        // The LED switch is shown only for a known device that reports ledSwitchOnOffSupport.
        if(saveAddress != null && bluetoothDevice != null && bluetoothDevice.ledSwitchOnOffSupport()) {
            itemLedSwitch.visibility = View.VISIBLE
            itemLedSwitch.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.switchled)
            val ledSwitch = itemLedSwitch.findViewById<Switch>(R.id.swOnOff)
            // Removes the listener before setting isChecked, so the programmatic update does not
            // call deviceLedSwitch or write Prefiles on every refresh.
            ledSwitch.setOnCheckedChangeListener(null)
            ledSwitch.isChecked = (GlobalSetting.emulDeviceStatus and 1) != 0

            ledSwitch.setOnCheckedChangeListener { _, isChecked ->
                GlobalSetting.emulDeviceStatus = if(isChecked) GlobalSetting.emulDeviceStatus or 1 else GlobalSetting.emulDeviceStatus and 0xFE
                mainActivity.deviceLedSwitch(isChecked)
                Prefiles.putBoolean("DEVICE_LED", isChecked)
            }
        }
        else itemLedSwitch.visibility = View.GONE

        itemBuyLink.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.wheretobuy)
        itemBuyLink.findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
        val tvBuyLink = itemBuyLink.findViewById<TextView>(R.id.tvInfo)
        tvBuyLink.text = getString(R.string.shoplinkname)
        // Linkify only URLs in this text. The row's click listener below is what actually opens
        // the shop link.
        tvBuyLink.autoLinkMask = Linkify.WEB_URLS
        itemBuyLink.findViewById<ViewGroup>(R.id.vgInformation).setOnClickListener {
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_confirm, null)
            val ivTitle = dialogLayout.findViewById<ImageView>(R.id.ivTitleImage)//dialog标题图
            ivTitle.setImageResource(android.R.drawable.ic_menu_send)//dialog标题图
            val tvTitle = dialogLayout.findViewById<TextView>(R.id.tvTitleText)//dialog标题文字
            tvTitle.text = getString(R.string.dialog_website)
            val tvMsg = dialogLayout.findViewById<TextView>(R.id.tvMessage)//dialog信息文字
            // The message shows mainActivity.shoplink, which is the same value that OK opens, so
            // the user sees the exact target first.
            tvMsg.text = mainActivity.shoplink
            AlertDialog.Builder(mainActivity).setView(dialogLayout)
                .setNegativeButton(android.R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    dialog.dismiss()
                    openWebPage(mainActivity.shoplink)
                }.create().show()
        }

        itemWeb.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.website)
        itemWeb.findViewById<ImageView>(R.id.ivEdit)?.visibility = View.VISIBLE
        itemWeb.findViewById<TextView>(R.id.tvInfo).text = getString(R.string.websitename)
        itemWeb.findViewById<ViewGroup>(R.id.vgInformation).setOnClickListener {
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_confirm, null)
            val ivTitle = dialogLayout.findViewById<ImageView>(R.id.ivTitleImage)//dialog标题图
            ivTitle.setImageResource(android.R.drawable.ic_menu_send)//dialog标题图
            val tvTitle = dialogLayout.findViewById<TextView>(R.id.tvTitleText)//dialog标题文字
            tvTitle.text = getString(R.string.dialog_website)
            dialogLayout.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.websitelink)//dialog信息文字
            AlertDialog.Builder(mainActivity).setView(dialogLayout)
                .setNegativeButton(android.R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    dialog.dismiss()
                    openWebPage(getString(R.string.websitelink))
                }.create().show()
        }
    }
    /**
     * Opens the URL with ACTION_VIEW in the BROWSABLE category. Any exception is swallowed
     * silently, for example ActivityNotFoundException when no app can handle the URL, so a failed
     * open gives the user no feedback.
     */
    private fun openWebPage(url: String) {
        try{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }catch (_: Exception){}
    }
//---------------------------------------------------------------------------------------------------------------------------------
    private fun initSelectDevice() {
        val group = layout.findViewById<View>(R.id.groupSelectDevice) as ViewGroup
        val rbVelvilio = group.findViewById<RadioButton>(R.id.rbVelvilio)
        val rbX360 = group.findViewById<RadioButton>(R.id.rbX360)
        val rbKeyboard = group.findViewById<RadioButton>(R.id.rbKeyboard)
        val updateDevice = group.findViewById<ImageView>(R.id.ivUpdateDevice)

        val bluetoothDevice = mainActivity.bleService?.currentDevice()
        if(bluetoothDevice == null || bluetoothDevice.updateSupport() == false) {
            updateDevice.visibility = View.GONE
            rbVelvilio.isEnabled = false
            rbX360.isEnabled = false
            rbKeyboard.isEnabled = false
        }
        else {
            rbVelvilio.isEnabled = true
            rbX360.isEnabled = true
            rbKeyboard.isEnabled = true
            // The update icon appears only for a composite device whose emulDeviceVer is 0, 1 or 2
            // (the range is inclusive).
            if(GlobalSetting.emulDevice != null && GlobalSetting.emulDevice!!.isCompositeDevice() && GlobalSetting.emulDeviceVer in 0..2) {
                updateDevice.visibility = View.VISIBLE
                updateDevice.setOnClickListener {
                    showUpdateDialog()
                }
            }
            else updateDevice.visibility = View.GONE

            // holding the composite-device button for more than 8 s resets the device to defaults
            rbVelvilio.setOnTouchListener { v, event ->
                if(event.action == MotionEvent.ACTION_DOWN) {
                    rbVelvilioLongTouch = if(GlobalSetting.emulDevice != null && GlobalSetting.emulDevice!!.isCompositeDevice()) event.eventTime else 0
                }
                else if(event.action == MotionEvent.ACTION_UP) {
                    if(rbVelvilioLongTouch != 0L && event.eventTime - rbVelvilioLongTouch > 8000) {
                        if(GlobalSetting.emulDevice != null && GlobalSetting.emulDevice!!.isCompositeDevice()) {
                            mainActivity.deviceResetToDefault()
                            rbVelvilioLongTouch = 0
                        }
                    }
                }
                false
            }
            // Runs after the radio button has become checked. If the checked button already
            // matches the current device, nothing happens; otherwise a confirm dialog asks before
            // switching. The composite branch's empty block is the "already composite" case.
            val click = View.OnClickListener { v: View ->
                if (rbVelvilio.isChecked) {
                    if(GlobalSetting.emulDevice != null && GlobalSetting.emulDevice!!.isCompositeDevice()) { }
                    else showDialogSelectDevice(EmulDevice.TiComposite)
                } else if (rbX360.isChecked) {
                    if(GlobalSetting.emulDevice != EmulDevice.Xbox360) showDialogSelectDevice(EmulDevice.Xbox360)
                } else if (rbKeyboard.isChecked) {
                    if(GlobalSetting.emulDevice != EmulDevice.SingleKb) showDialogSelectDevice(EmulDevice.SingleKb)
                }
            }
            // emulDeviceUpdateId is reset on each refresh of this group while a device with update
            // support is present.
            GlobalSetting.emulDeviceUpdateId = null
            // Syncs the checked state before the click listeners are attached. Setting isChecked
            // does not fire click listeners in any case, so this never opens the confirm dialog.
            rbVelvilio.isChecked = GlobalSetting.emulDevice != null && GlobalSetting.emulDevice!!.isCompositeDevice()
            rbX360.isChecked = GlobalSetting.emulDevice == EmulDevice.Xbox360
            rbKeyboard.isChecked = GlobalSetting.emulDevice == EmulDevice.SingleKb

            rbVelvilio.setOnClickListener(click)
            rbX360.setOnClickListener(click)
            rbKeyboard.setOnClickListener(click)
        }
    }
    /**
     * Asks for confirmation before calling mainActivity.deviceUpdate. Cancel only closes the
     * dialog.
     */
    private fun showUpdateDialog() {
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_updatedevice, null)
        val content = getString(R.string.update_device_info)
        dialogLayout.findViewById<TextView>(R.id.tvInfoText)?.text = content
        AlertDialog.Builder(mainActivity).setView(dialogLayout)
                .setNegativeButton(android.R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    mainActivity.deviceUpdate()
                    dialog.dismiss()
                }.create().show()
    }

    /**
     * Resets the radio buttons to the device actually in GlobalSetting. It is used after cancel so
     * that a radio button checked by the user's tap goes back to the real selection.
     */
    private fun setSelectDevice() {
        val group = layout.findViewById<View>(R.id.groupSelectDevice) as ViewGroup
        val rbVelvilio = group.findViewById<RadioButton>(R.id.rbVelvilio)
        if(rbVelvilio != null) rbVelvilio.isChecked = GlobalSetting.emulDevice != null && GlobalSetting.emulDevice!!.isCompositeDevice()
        val rbX360 = group.findViewById<RadioButton>(R.id.rbX360)
        if(rbX360 != null) rbX360.isChecked = GlobalSetting.emulDevice == EmulDevice.Xbox360
        val rbKeyboard = group.findViewById<RadioButton>(R.id.rbKeyboard)
        if(rbKeyboard != null) rbKeyboard.isChecked = GlobalSetting.emulDevice == EmulDevice.SingleKb
    }

    /**
     * Any device other than the two named ones is labelled with the composite name. OK hands the
     * device to mainActivity.deviceSelectDevice; only cancel resets the radio buttons through
     * setSelectDevice.
     */
    private fun showDialogSelectDevice(emulDevice: EmulDevice) {
        val deviceName: String = when(emulDevice) {
            EmulDevice.Xbox360 -> getString(R.string.name_of_xbox360)
            EmulDevice.SingleKb -> getString(R.string.name_of_keyboard)
            else-> getString(R.string.name_of_composite)
        }
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val dialog = AlertDialog.Builder(mainActivity).setView(dialogLayout)
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.dismiss()
                setSelectDevice()
            }
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                dialog.dismiss()
                when(emulDevice) {
                    EmulDevice.Xbox360    -> mainActivity.deviceSelectDevice(EmulDevice.Xbox360)
                    EmulDevice.SingleKb   -> mainActivity.deviceSelectDevice(EmulDevice.SingleKb)
                    else-> mainActivity.deviceSelectDevice(emulDevice)
                }
            }

        dialogLayout.findViewById<ImageView>(R.id.ivTitleImage).setImageResource(R.drawable.btn_device)
        dialogLayout.findViewById<TextView>(R.id.tvTitleText).text = getString(R.string.dialog_select_device)
        dialogLayout.findViewById<TextView>(R.id.tvMessage).text = deviceName
        dialog.create().show()
    }

    /**
     * Lists the PcType names in enum order. selitem becomes the index of the current
     * GlobalSetting.pcType and stays 0 if none matches.
     */
    private fun initTypeConfig(group: ViewGroup) {
        val itemPctype = group.findViewById<ViewGroup>(R.id.itemPctype)
        itemPctype.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.setting_pctype)
        val pctypespinner = itemPctype.findViewById<Spinner>(R.id.spItem)
        val pctypelist = ArrayList<String>()
        var selitem = 0
        for(t in PcType.entries) {
            if(GlobalSetting.pcType == t) selitem = pctypelist.size
            pctypelist.add(t.name)
        }
        val adapter = ArrayAdapter(mainActivity, R.layout.spinner_iten_selected, pctypelist)
        adapter.setDropDownViewResource(R.layout.spinner_iten_dropdown)
        pctypespinner.adapter = adapter
        pctypespinner.setSelection(selitem)
        pctypespinner.setPromptId(R.string.setting_pctype)
        // Maps the chosen name back to its enum constant by comparing names. A Spinner also
        // reports its first selection after layout, so setNewPcType can be called with the
        // already-current type when the screen is first shown.
        pctypespinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for(t in PcType.entries) {
                    if(t.name == pctypelist[position]) {
                        mainActivity.setNewPcType(t);
                        break;
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The layout style row opens a list dialog of LayoutStyle.str values. A tap maps the text
        // back to the first enum entry with equal str, so two styles with the same str would
        // always resolve to the first one.
        val itemLayoutStyle = group.findViewById<ViewGroup>(R.id.itemSelectLayout)
        itemLayoutStyle.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.setting_layout)
        val tvValue = itemLayoutStyle.findViewById<TextView>(R.id.tvInfo)
        tvValue.gravity = Gravity.CENTER
        tvValue.text = GlobalSetting.layoutStyle.str
        val ivEdit = itemLayoutStyle.findViewById<ImageView>(R.id.ivEdit)
        ivEdit?.visibility = View.VISIBLE
        val layoutList = ArrayList<String>()
        for(t in LayoutStyle.entries) layoutList.add(t.str)
        itemLayoutStyle.findViewById<ViewGroup>(R.id.vgInformation).setOnClickListener {
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_layout, null)
            val listview = dialogLayout.findViewById<ListView>(R.id.listLayout)
            // getActivity()!! throws if the fragment is detached when the row is tapped.
            listview.adapter = ArrayAdapter(getActivity()!!, R.layout.item_listtext, R.id.tvInfo, layoutList)
            val dialog = AlertDialog.Builder(mainActivity).setView(dialogLayout).create()
            listview.setOnItemClickListener { _, _, i, _ ->
                for(t in LayoutStyle.entries) {
                    if(t.str == layoutList[i]) {
                        mainActivity.setNewKeyStyle(t)
                        tvValue.text = t.str
                        break
                    }
                }
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Builds the background-image, key-style, text-size and opacity controls. The portrait and
     * landscape handlers differ only in the icon, file name, extra value and picker launcher.
     * Reset deletes the stored image and broadcasts change_background only if the file existed, so
     * a reset with no custom image does nothing.
     */
    fun initUiConfig(group: ViewGroup) {
        //设置背景图
        group.findViewById<ImageButton>(R.id.btnPortrait).setOnClickListener {
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_confirm, null)
            dialogLayout.findViewById<ImageView>(R.id.ivTitleImage).setImageResource(R.drawable.btn_portrait)
            dialogLayout.findViewById<TextView>(R.id.tvTitleText).text = getString(R.string.dialog_set_background_image)
            dialogLayout.findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
            AlertDialog.Builder(mainActivity).setView(dialogLayout)
                .setNeutralButton(R.string.set_background_reset) { dialog, which ->
                    dialog.dismiss()
                    val imagefile = File(getActivity()?.filesDir, "mainimage.png")
                    if(imagefile.exists()) {
                        imagefile.delete()
                        val intent = Intent("velvilio.ui.change_background")
                        intent.putExtra("velvilio.ble.config_value_para", 0xD3)
                        getActivity()?.sendBroadcast(intent)
                    }
                }.setPositiveButton(R.string.set_background_goto_album) { dialog, which ->
                    dialog.dismiss()
                    // Starts the activity's registered picture launcher; handling the picked image
                    // happens in MainActivity, not here.
                    mainActivity.reqPicturePortrait.launch(null)
                }.create().show()
        }
        group.findViewById<ImageButton>(R.id.btnLandscape).setOnClickListener {
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_confirm, null)
            dialogLayout.findViewById<ImageView>(R.id.ivTitleImage).setImageResource(R.drawable.btn_landscape)
            dialogLayout.findViewById<TextView>(R.id.tvTitleText).text = getString(R.string.dialog_set_background_image)
            dialogLayout.findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
            AlertDialog.Builder(mainActivity).setView(dialogLayout)
                .setNeutralButton(R.string.set_background_reset) { dialog, which ->
                    dialog.dismiss()
                    val imagefile = File(getActivity()?.filesDir, "backimage.png")
                    if(imagefile.exists()) {
                        imagefile.delete()
                        val intent = Intent("velvilio.ui.change_background")
                        intent.putExtra("velvilio.ble.config_value_para", 0xD4)
                        getActivity()?.sendBroadcast(intent)
                    }
                }.setPositiveButton(R.string.set_background_goto_album) { dialog, which ->
                    dialog.dismiss()
                    mainActivity.reqPictureLandscape.launch(null)
                }.create().show()
        }
        //select button style
        val ivStyle0 = group.findViewById<ImageButton>(R.id.btnStyleSquare)
        val ivStyle1 = group.findViewById<ImageButton>(R.id.btnStyleCircular)
        val ivStyle2 = group.findViewById<ImageButton>(R.id.btnStyleRed)
        val ivStyle3 = group.findViewById<ImageButton>(R.id.btnStyleYellow)
        val ivStyle4 = group.findViewById<ImageButton>(R.id.btnStyleBlue)
        val ivStyle5 = group.findViewById<ImageButton>(R.id.btnStyleGreen)
        // Each button's tag holds its KeyUi, so the click handler reads the style straight from
        // the view without a separate lookup.
        ivStyle0.tag = KeyUi.White
        ivStyle1.tag = KeyUi.Round
        ivStyle2.tag = KeyUi.RoundRed
        ivStyle3.tag = KeyUi.RoundYellow
        ivStyle4.tag = KeyUi.RoundBlue
        ivStyle5.tag = KeyUi.RoundGreen
        ivKeyStyle.clear()
        ivKeyStyle.add(ivStyle0)
        ivKeyStyle.add(ivStyle1)
        ivKeyStyle.add(ivStyle2)
        ivKeyStyle.add(ivStyle3)
        ivKeyStyle.add(ivStyle4)
        ivKeyStyle.add(ivStyle5)
        for(v in ivKeyStyle) {
            v.isActivated = GlobalSetting.keyUiType == (v.tag as? KeyUi)
            // Activates only the tapped button. The new type is stored and broadcast only when it
            // differs from the current keyUiType, so tapping the active style again sends nothing.
            v.setOnClickListener { v ->
                for(s in ivKeyStyle) {
                    s.isActivated = (s == v)
                    if(s.isActivated && GlobalSetting.keyUiType != (s.tag as KeyUi)) {
                        GlobalSetting.keyUiType = (s.tag as KeyUi)
                        Prefiles.putString("KB_UI_TYPE", GlobalSetting.keyUiType.name)
                        mainActivity.sendBroadcast(Intent("velvilio.ui.change_keybtn_uitype"))
                    }
                }
            }
        }

        val sbTextSize = group.findViewById<SeekBar>(R.id.sbTextSize)
        // The text size is an index from 0 to 3 with a default of 1. It is saved and broadcast
        // only when the drag ends, reusing the change_keybtn_uitype action so the keys redraw.
        sbTextSize.max = 3
        sbTextSize.progress = Prefiles.getInt("USER_TEXTSIZE_INDEX", 1)
        sbTextSize.setOnTouchListener(seekBarOntouchListener)
        sbTextSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    Prefiles.putInt("USER_TEXTSIZE_INDEX", seekBar.progress)
                    getActivity()?.sendBroadcast(Intent("velvilio.ui.change_keybtn_uitype"))
                }
            }
        })
        //select opacity
        val sbAlpha = group.findViewById<SeekBar>(R.id.sbAlpha)
        // Opacity runs from 0 to 50. Each user move updates GlobalSetting.alpha and broadcasts at
        // once for a live preview, while Prefiles is written once on release.
        sbAlpha.max = 50
        sbAlpha.progress = GlobalSetting.alpha
        sbAlpha.setOnTouchListener(seekBarOntouchListener)
        sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Prefiles.putInt("KB_ALPHA", (GlobalSetting.alpha))
            }
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && seekBar != null) {
                    if (seekBar.progress in 0..50) {
                        GlobalSetting.alpha = seekBar.progress
                        getActivity()?.sendBroadcast(Intent("velvilio.ui.change_keybtn_alpha"))
                    }
                }
            }
        })
    }

    /**
     * One listener serves both bars and tells them apart by reference. Progress is clamped to the
     * range 10 to 100 before it is stored; for example, dragging to 4 stores 10 while the bar
     * itself still shows 4. The value is saved to its own key only when the drag ends.
     */
    fun initmouseSen(group: ViewGroup) {
        val sbmouse = group.findViewById<SeekBar>(R.id.sbSpeedMouse)
        val sbrot = group.findViewById<SeekBar>(R.id.sbSpeedRotation)
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if(seekBar == sbmouse) {
                    Prefiles.putInt("KB_SENS_MOUSE", GlobalSetting.sensMouse)
                }
                else if(seekBar == sbrot) {
                    Prefiles.putInt("KB_SEMS_ROTATION", GlobalSetting.sensRotation)
                }
            }
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    var i = progress
                    if (i < 10) i = 10
                    else if (i > 100) i = 100
                    if (seekBar == sbmouse) {
                        GlobalSetting.sensMouse = i
                    } else if (seekBar == sbrot) {
                        GlobalSetting.sensRotation = i
                    }
                }
            }
        }
        // max is set before progress on each bar, because SeekBar clamps progress to the current
        // max.
        sbmouse.max = 100
        sbmouse.progress = GlobalSetting.sensMouse
        sbmouse.setOnSeekBarChangeListener(listener)
        sbmouse.setOnTouchListener(seekBarOntouchListener)
        sbrot.max = 100
        sbrot.progress = GlobalSetting.sensRotation
        sbrot.setOnSeekBarChangeListener(listener)
        sbrot.setOnTouchListener(seekBarOntouchListener)
    }

    /**
     * Each vibration toggle flips its activated state, vibrates once as feedback when it turns on,
     * and saves all three flags together through saveVibSetting.
     */
    private fun initVibrateLayout(group: ViewGroup) {
        val vibKeyboard = group.findViewById<ImageButton>(R.id.btnVibKeyboard)
        val vibMouse = group.findViewById<ImageButton>(R.id.btnVibMouse)
        val vibGamepad = group.findViewById<ImageButton>(R.id.btnVibGamepad)
        val listener = View.OnClickListener{ v: View? ->
            if (v != null) {
                v.isActivated = !v.isActivated
                if(v.isActivated) ThisVibrator.run()
                GlobalSetting.saveVibSetting(vibKeyboard.isActivated, vibMouse.isActivated, vibGamepad.isActivated)
            }
        }
        vibKeyboard.isActivated = GlobalSetting.vibKeyboardEnable()
        vibMouse.isActivated = GlobalSetting.vibMouseEnable()
        vibGamepad.isActivated = GlobalSetting.vibGamepadEnable()
        vibKeyboard.setOnClickListener(listener)
        vibMouse.setOnClickListener(listener)
        vibGamepad.setOnClickListener(listener)

        val sbAmplitude = group.findViewById<SeekBar>(R.id.sbAmplitude)
        // max must be set to 255 before progress is set, or a stored amplitude above the default
        // max of 100 would be clamped.
        sbAmplitude.max = 255
        sbAmplitude.progress = GlobalSetting.vibrationAmplitude
        sbAmplitude.setOnTouchListener(seekBarOntouchListener)
        sbAmplitude.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Prefiles.putInt("KB_VIBRATE_AMPLITUDE", GlobalSetting.vibrationAmplitude)
            }
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && seekBar != null) {
                    // Only changes larger than 16 are applied. For example, with 100 stored,
                    // dragging to 110 is ignored, while 120 stores 120 and vibrates. The drag
                    // therefore gives stepped feedback, and the value saved on release is the last
                    // accepted one, which can be up to 16 away from the bar's position.
                    if (seekBar.progress in 0..255 && abs(GlobalSetting.vibrationAmplitude - seekBar.progress) > 16) {
                        GlobalSetting.vibrationAmplitude = seekBar.progress
                        ThisVibrator.run()
                    }
                }
            }
        })
    }

    /**
     * Each switch writes its GlobalSetting flag, saves it under its own Prefiles key, and, for the
     * window size, mouse key side and edit lock switches, broadcasts an action so listeners react.
     */
    private fun initOptionLayout(group: ViewGroup) {
        val itemPadScale = group.findViewById<ViewGroup>(R.id.itemWinSizeCtrl)
        itemPadScale.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.setting_padscale)
        val switchPadScale = itemPadScale.findViewById<Switch>(R.id.swOnOff)
        switchPadScale.isEnabled = true
        switchPadScale.isChecked = GlobalSetting.winsizeCtrl
        switchPadScale.setOnCheckedChangeListener { _, isChecked ->
            GlobalSetting.winsizeCtrl = isChecked
            Prefiles.putBoolean("WINSIZE_CONTROL", GlobalSetting.winsizeCtrl)
            getActivity()?.sendBroadcast(Intent("velvilio.ui.window_size_control"))
        }
        val itemFullkeypad = group.findViewById<ViewGroup>(R.id.itemFullKeypad)
        itemFullkeypad.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.setting_slidable)
        val switchFullKeypad = itemFullkeypad.findViewById<Switch>(R.id.swOnOff)
        switchFullKeypad.isEnabled = true
        switchFullKeypad.isChecked = GlobalSetting.slidable
        switchFullKeypad.setOnCheckedChangeListener { _, isChecked ->
            GlobalSetting.slidable = isChecked
            Prefiles.putBoolean("SLIDABLE_KEYPAD", GlobalSetting.slidable)
        }

        val itemMouseKeyDown = group.findViewById<ViewGroup>(R.id.itemMouseKeyDown)
        itemMouseKeyDown.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.setting_mousekeyside)
        val switchMouseKeyDown = itemMouseKeyDown.findViewById<Switch>(R.id.swOnOff)
        switchMouseKeyDown.isEnabled = true
        switchMouseKeyDown.isChecked = GlobalSetting.mouseKeyDown
        switchMouseKeyDown.setOnCheckedChangeListener { _, isChecked ->
            GlobalSetting.mouseKeyDown = isChecked
            Prefiles.putBoolean("MOUSEKEY_DOWNSIDE", GlobalSetting.mouseKeyDown)
            getActivity()?.sendBroadcast(Intent("velvilio.ui.mousebtn_set_mousekeyside"))
        }

        val itemEditLock = group.findViewById<ViewGroup>(R.id.itemLockCstEdit)
        itemEditLock.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.setting_customlock)
        val switchEditLock = itemEditLock.findViewById<Switch>(R.id.swOnOff)
        switchEditLock.isEnabled = true
        switchEditLock.isChecked = GlobalSetting.customEditLock
        switchEditLock.setOnCheckedChangeListener { _, isChecked ->
            GlobalSetting.customEditLock = isChecked
            Prefiles.putBoolean("CUSTOMEDIT_LOCK", GlobalSetting.customEditLock)
            getActivity()?.sendBroadcast(Intent("velvilio.ui.lock_custom_edit"))
            // Changing the edit lock also cancels any custom recording in progress: it drops the
            // recording buffers, clears the flag and broadcasts update_custom_record so the
            // recording UI refreshes.
            if(CustomInfo.isCustomRecording) {
                CustomInfo.cstBtnInfoRecording = null
                CustomInfo.cstBtnReportStream = null
                CustomInfo.isCustomRecording = false
                getActivity()?.sendBroadcast(Intent("velvilio.ui.update_custom_record"))
            }
        }

        val itemStickyKeys = group.findViewById<ViewGroup>(R.id.itemStickyKey)
        itemStickyKeys.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.setting_stickykey)
        val switchStickyKeys = itemStickyKeys.findViewById<Switch>(R.id.swOnOff)
        switchStickyKeys.isEnabled = true
        switchStickyKeys.isChecked = GlobalSetting.stickyKey
        switchStickyKeys.setOnCheckedChangeListener { _, isChecked ->
            GlobalSetting.stickyKey = isChecked
            Prefiles.putBoolean("STICKY_KEYS", GlobalSetting.stickyKey)
        }
    }

    private fun initPolicyLayout(group: ViewGroup) {
        // The policy group is always hidden; its dialogs are reachable only through the companion
        // helpers.
        group.visibility = View.GONE
    }

    /**
     * Each helper creates the dialog fragment and shows it on the host activity's
     * supportFragmentManager under a fixed tag. They read settingMenu.mainActivity, so the
     * fragment must already have run onCreateView.
     */
    companion object {
        private fun showPolicyDialog(settingMenu: SettingMenuFragment, view: View) {
            val policyFragment = PolicyDialogFragment(false)
            policyFragment.show(settingMenu.mainActivity.supportFragmentManager, "PolicyDialogFragment")
        }
        private fun showEulaDialog(settingMenu: SettingMenuFragment, view: View) {
            val policyFragment = EulaDialogFragment()
            policyFragment.show(settingMenu.mainActivity.supportFragmentManager, "EulaDialogFragment")
        }
    }
}
