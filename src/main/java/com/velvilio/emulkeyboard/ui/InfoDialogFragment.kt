/*
 * Shows a dialog that lists app information rows, each with a title and a text, and has a single
 * OK button that closes it. The rows are passed as a serialized list in the fragment arguments,
 * read back on each access of infodata, and handed to InfoAdapter to build the list. The adapter
 * picks out three rows by comparing their titles with string resources. It turns their text into
 * underlined links that open a web page through openWebPage. The app version row gets its link
 * only when the version check against the activity's webver returns true.
 */
package com.velvilio.emulkeyboard.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
    /** infodata is kept in the arguments, so the system can make the dialog again after a restart. */
    constructor(infodata: ArrayList<AppInfo>) : this() {
        arguments = Bundle().apply { putSerializable("infodata", infodata) }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val infodata get() = requireArguments().getSerializable("infodata") as ArrayList<AppInfo>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater;
            val view = inflater.inflate(R.layout.dialog_information, null)

            val infolist = view.findViewById(R.id.lvInfo) as ListView
            infolist.adapter = InfoAdapter(context!!, R.layout.item_information, infodata)

            builder.setView(view)
                .setPositiveButton(R.string.ok,
                        DialogInterface.OnClickListener { dialog, id ->
                            dialog.cancel()
                        })

            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    fun openWebPage(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // When no installed app can handle the VIEW intent, the click does nothing instead of
        // starting an activity.
        if (intent.resolveActivity(context!!.packageManager) != null) {
            startActivity(intent)
        }
    }

    inner class InfoAdapter(context: Context, private val resourceId: Int, objects: List<AppInfo>) :
            ArrayAdapter<AppInfo>(context, resourceId, objects) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row is inflated on every call and convertView is not reused, so link settings
            // from one row cannot carry over to another.
            val view = LayoutInflater.from(context).inflate(resourceId, parent, false)
            getItem(position)?.run {
                (view.findViewById(R.id.tvTitle) as TextView).text = this.title
                val infotv = view.findViewById(R.id.tvInfo) as TextView
                infotv.text = this.text
                // Titles are matched against localized strings, so an item only gets link behavior
                // if its title comes from the same string resources.
                if (this.title == getString(R.string.appversion)) {
                    if (Utils.compareVersion((activity as MainActivity).webver, "1.1.25.17")) {
                        infotv.text = this.text + getString(R.string.downloadnewapp)
                        infotv.autoLinkMask = Linkify.WEB_URLS
                        // The underline flag is added to the flags already set on this paint.
                        infotv.paintFlags = infotv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        infotv.setOnClickListener {
                            openWebPage(getString(R.string.applink))
                        }
                    }

                } else if (this.title == getString(R.string.website)) {
                    infotv.autoLinkMask = Linkify.WEB_URLS
                    infotv.paintFlags = infotv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    infotv.setOnClickListener {
                        openWebPage(getString(R.string.websitelink))
                    }
                } else if (this.title == getString(R.string.wheretobuy)) {
                    infotv.autoLinkMask = Linkify.WEB_URLS
                    infotv.paintFlags = infotv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    infotv.setOnClickListener {
                        // The shop link is read from the activity when the row is clicked, so the
                        // value current at that moment is used.
                        openWebPage((activity as MainActivity).shoplink)
                    }
                }
            }

            return view
        }
    }


}
