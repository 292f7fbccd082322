/*
 * Shows a list of AppInfoText entries in an alert dialog with a single OK button. The secondary
 * constructor stores the list in the fragment arguments, and infodata reads it back each time it
 * is needed. onCreateDialog inflates the layout and binds an InfoAdapter to its list view.
 * InfoAdapter builds each row and turns a few rows, picked by title, into underlined links.
 * Clicking a link row dismisses the dialog and then either asks MainActivity for its rename dialog
 * or opens a URL through openWebPage. The host must be MainActivity, because mainActivity casts to
 * it.
 */
package com.velvilio.emulkeyboard.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.utils.Utils

class InfoDialogFragment() : DialogFragment() {
    /**
     * infodata is kept in the arguments, so the system can make the dialog again after a restart;
     * mainActivity is the activity that shows it.
     */
    constructor(@Suppress("UNUSED_PARAMETER") mainActivity: MainActivity, infodata: ArrayList<AppInfoText>) : this() {
        // The no-argument constructor leaves the arguments unset, so infodata would throw when
        // that constructor alone is used.
        arguments = Bundle().apply { putSerializable("infodata", infodata) }
    }

    /**
     * The cast runs on every access and throws if the fragment is detached or the host is another
     * activity type.
     */
    val mainActivity: MainActivity get() = requireActivity() as MainActivity

    /**
     * There is no cached copy: each access deserializes from the arguments, and requireArguments
     * throws when none were set.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val infodata get() = requireArguments().getSerializable("infodata") as ArrayList<AppInfoText>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws IllegalStateException when the fragment has no activity, so it only works
        // while attached.
        return activity?.let {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(it)

            // Get the layout inflater
            val inflater = requireActivity().layoutInflater
            val dialogLayout: View = inflater.inflate(R.layout.dialog_information,null)
            val listView = dialogLayout.findViewById<ListView>(R.id.lvInfo)
            // The adapter is backed by the arguments list, so rows appear in the same order as
            // that list.
            listView.adapter = InfoAdapter(context!!,R.layout.item_information,infodata)


            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            builder.setView(dialogLayout)
                .setPositiveButton(android.R.string.ok){dialog,_ -> dialog.dismiss()}

            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    inner class InfoAdapter(context: Context,private val resourceId: Int, objects: MutableList<AppInfoText>):
        ArrayAdapter<AppInfoText>(context, resourceId,objects){

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A fresh row is inflated on every call and convertView is ignored, so the link
            // styling and listeners set below never carry over to an unrelated item.
            var view : View = LayoutInflater.from(context).inflate(resourceId,parent,false)

            val item = getItem(position)
            if (item != null) {
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = item.title
                val tvInfo = view.findViewById<TextView>(R.id.tvInfo)
                tvInfo.text = item.text
                // Rows are chosen by comparing the title with localized string resources, so a
                // title that differs from the resource text stays a plain row.
                if(item.title == getString(R.string.emulstickmac)){
                    //maclink
                    tvInfo.autoLinkMask = Linkify.WEB_URLS
                    // The underline flag is added to the flags already set on this paint.
                    tvInfo.paintFlags = tvInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // The dialog is dismissed first, and only then is the activity asked for its
                    // rename dialog.
                    tvInfo.setOnClickListener {
                        dialog?.dismiss()
                        mainActivity.showRenameDialog()
                    }
                }else if(item.title == getString(R.string.appversion)){
                    //if web version is newest and download app
                    if (Utils.compareVersion(mainActivity.webver,"1.2.39.28")){
                       // The download note is appended to the version text rather than replacing
                       // it.
                       val instext = item.text + getString(R.string.downloadnewapp)
                        tvInfo.text = instext
                        tvInfo.autoLinkMask = Linkify.WEB_URLS
                        tvInfo.paintFlags = tvInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        tvInfo.setOnClickListener {
                            dialog?.dismiss()
                            openWebPage(getString(R.string.applink))
                        }
                    }
                }else if(item.title == getString(R.string.website)){
                    tvInfo.autoLinkMask = Linkify.WEB_URLS
                    tvInfo.paintFlags = tvInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    tvInfo.setOnClickListener {
                        dialog?.dismiss()
                        openWebPage( getString(R.string.websitelink))
                    }
                }else if(item.title == getString(R.string.wheretobuy)){
                    tvInfo.autoLinkMask = Linkify.WEB_URLS
                    tvInfo.paintFlags = tvInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    tvInfo.setOnClickListener {
                        dialog?.dismiss()
                        // The shop URL comes from the activity at click time, not when the row is
                        // built.
                        openWebPage(mainActivity.shoplink)
                    }
                }
            }

            return view
        }

    }

    /**
     * Builds a VIEW intent and starts it only if some activity resolves it; when nothing can
     * handle the URL, the click does nothing.
     */
    fun openWebPage(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (intent.resolveActivity(context!!.packageManager) != null) {
            startActivity(intent)
        }
    }
}
