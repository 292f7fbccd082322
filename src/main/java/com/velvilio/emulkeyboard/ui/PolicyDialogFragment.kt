/*
 * Shows a modal privacy-policy dialog built from HTML text, with two buttons that record whether
 * the user accepts or declines. onCreateDialog inflates the layout, wires both buttons and fills
 * the text view. Accepting sets GlobalSetting.policy_enable, saves 1 under POLICY_ENABLE through
 * Prefiles and, when doBleStart is true, sends a broadcast before dismissing. Declining saves -1
 * and only dismisses.
 */
package com.velvilio.emulkeyboard.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.utils.Prefiles

class PolicyDialogFragment() : DialogFragment(){
    /** doBleStart is kept in the arguments, so the system can make the dialog again after a restart. */
    constructor(doBleStart: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("doBleStart", doBleStart) }
    }

    /**
     * This is read from the arguments on every access. requireArguments throws
     * IllegalStateException if no arguments were set, and getBoolean gives false if the key is
     * missing.
     */
    val doBleStart: Boolean get() = requireArguments().getBoolean("doBleStart")

    /**
     * Html.fromHtml turns the <b> headings and <br> breaks in this markup into styled text for
     * tvPrivacy.
     */
    private val privacytext = "<b>隐私政策</b>"+
            "<br>　我们的隐私政策已于2022年9月20日更新，并于2022年9月23日生效。<br>　Emulstick仿真键鼠尊重并保护所有用户的隐私。"+
            "<br>　Emulstick仿真键鼠是由示例厂商为您提供的实用工具应用，配合外设仿真设备以实现应用功能。<br>"+

            "<br><b>隐私及信息安全</b>"+
            "<br>　收集个人信息的目的在于向您提供产品和/或服务，并且保证我们遵守适用的相关法律、法规及其他规范性文件。您有权自行选择是否提供该信息，但多数情况下，如果您不提供，我们可能无法向您提供相应的服务，也无法回应您遇到的问题。这些功能包括为实现正常使用所需的功能。"+
            "<br>　为了给您提供最适配的应用功能效果，我们可能会收集您的设备型号（model）、系统版本信息（os）、屏幕尺寸和分辨率（resolution）、语言设置（la）、国家设置（co）或地区设置（lo）、设备地址（MAC）、定位信息、传感器数据。我们也会为了不断改进和优化上述的功能来使用您的上述个人信息。"+
            "<br>　本应用软件没有自动化决策功能，未提供‘推送&个性化推荐’内容，不会依据您的个人信息提供任何额外的服务信息展示。"+
            "<br>　本应用软件所收集、使用或存储的个人信息，只存在于您的设备上，不会进行数据共享或披露。"+
            "<br>　本应用软件在静默状态下或在后台运行时，不会收集、使用、存储、共享或披露任何个人信息。"+
            "<br>　本应用软件不需要注册。与本应用一起工作的服务(若有)，不会收集、使用、存储、共享或披露任何个人信息。"+
            "<br>　为保障产品和服务的稳定运行或实现相关功能，您的个人信息可能会在各服务提供方之间共享，我们将根据法律法规要求并参照行业最佳实践，不断完善和提升对您个人信息的安全保障水平。我们严格遵循隐私权政策的约定，一旦涉及共享您的个人敏感信息或新增共享方，我们将再次征求您的授权同意。具体共享情况说明如下："+
            "<br>　本应用使用的第三方SDK为安卓原生SDK，包括但不限于：AndroidSupportLibrary、AndroidX、JetBrainsJavaAnnotations、kotlin、kotlinX等。涉及个人信息相关权限，但不会向第三方提供信息和数据共享。 "+
            "<br><br><b>应用权限</b>"+
            "<br>　定位权限: 扫描发现蓝牙设备时需要该权限，否则无法搜索到蓝牙外设仿真设备。本应用软件并不使用定位功能，因此您不必开启定位功能。"+
            "<br>　蓝牙权限: 连接蓝牙外设仿真设备需要使用该权限。"+
            "<br>　发现并连接附近的设备权限: 连接蓝牙外设仿真设备需要使用该权限。"+
            "<br>　震动控制权限，用于提供触摸操作反馈和游戏动态反馈。"+
            "<br>　传感器权限，用于提供动态感应鼠标及动态感应游戏手柄功能。"+
            "<br><br><b>报告违反或获取更多信息</b>"+
            "<br>　如果您希望报告任何违反本政策的情况或需要获取更多关于本应用的信息，请发送邮件到support@vendor.example"+
            "<br><br>示例厂商"+
            "<br>2022年9月"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder needs a host activity. When the fragment is detached, activity is null and
        // the elvis branch throws instead of returning a dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater

            val mypolicyview = inflater.inflate(R.layout.fragment_policy,null)
            mypolicyview.findViewById<Button>(R.id.btPolicyYes).setOnClickListener {
                GlobalSetting.policy_enable = true
                // Accepting saves 1 and declining saves -1 under the same key, so either choice
                // can be told apart after a restart.
                Prefiles.putInt("POLICY_ENABLE", 1)
                // The broadcast goes out before dismiss, while activity is still attached. With
                // doBleStart false, accepting only saves the choice.
                if(doBleStart) activity?.sendBroadcast(Intent("velvilio.enable_ble_start"))
                dialog?.dismiss()
            }
            mypolicyview.findViewById<Button>(R.id.btPolicyNo).setOnClickListener {
                GlobalSetting.policy_enable = false
                Prefiles.putInt("POLICY_ENABLE",-1)
                dialog?.dismiss()
            }
            mypolicyview.findViewById<TextView>(R.id.tvPrivacy).text = Html.fromHtml(privacytext)

            // create builds the dialog without showing it. The DialogFragment shows and dismisses
            // it.
            builder.setView(mypolicyview).create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
