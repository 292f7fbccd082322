/*
 * Shows a privacy-policy dialog whose accept and reject buttons come from the inflated layout
 * rather than from the builder. Each button writes the choice twice, to
 * GlobalSetting.policy_enable in memory and to Prefiles under POLICY_ENABLE as 1 or -1, and then
 * dismisses. The policy text is styled as a link, and clicking it opens the policy page through
 * openWebPage.
 */
package com.velvilio.emulkeyboard.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.utils.Prefiles

class PolicyDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { activity ->
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(activity)

            // Get the layout inflater
            val inflater = requireActivity().layoutInflater
            val dialogLayout: View = inflater.inflate(R.layout.fragment_policy,null)
            // Acceptance is stored as 1 alongside the in-memory flag, so both reflect the same
            // choice.
            dialogLayout.findViewById<Button>(R.id.btPolicyYes).setOnClickListener {
                //user accept policy
                GlobalSetting.policy_enable = true
                Prefiles.putInt("POLICY_ENABLE",1)
                dialog?.dismiss()
            }

            dialogLayout.findViewById<Button>(R.id.btPolicyNo).setOnClickListener {
                //user reject privacy policy
                GlobalSetting.policy_enable = false
                // Rejection is stored as -1, kept distinct from acceptance's 1.
                Prefiles.putInt("POLICY_ENABLE",-1)
                dialog?.dismiss()
            }

            dialogLayout.findViewById<TextView>(R.id.tvPolicy).let {
                with(it){
                    autoLinkMask = Linkify.WEB_URLS
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // Clicking the policy text closes the dialog without recording either choice,
                    // then opens the policy page.
                    setOnClickListener {
                        dialog?.dismiss()
                        openWebPage(getString(R.string.policylink))
                    }
                }
            }

            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            builder.setView(dialogLayout)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * The intent starts only if some activity resolves it; otherwise the click is silently
     * ignored.
     */
    private fun openWebPage(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (intent.resolveActivity(context!!.packageManager) != null) {
            startActivity(intent)
        }
    }
}
