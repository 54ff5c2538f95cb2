package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jaldevex.sweep.master.app.file.R

/** Asks for consent before the security scan: the answer goes to [onResult]. */
class PermissionDialog(private val onResult: (Boolean) -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.scan_consent_title)
            .setMessage(R.string.scan_consent_message)
            .setPositiveButton(R.string.scan_consent_ok) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> onResult(false) }
            .create()
    }
}
