package com.velvilio.emulkeyboard.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.velvilio.emulkeyboard.R

/**
 * Shows the end-user licence agreement; either button closes it.
 */
class EulaDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_eula, null)
        view.findViewById<TextView>(R.id.tvEULA).setText(R.string.eula_text)
        view.findViewById<Button>(R.id.btEulaOK).setOnClickListener { dialog?.dismiss() }
        view.findViewById<Button>(R.id.btPolicyNo).setOnClickListener { dialog?.dismiss() }
        return AlertDialog.Builder(requireActivity()).setView(view).create()
    }
}
