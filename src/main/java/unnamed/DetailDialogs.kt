package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jaldevex.file.data.largefile.base.BaseLargeFile
import com.jaldevex.sweep.master.app.file.R

/** A large file's details (name, path, size), with a button that opens it. */
class DetailDialogs : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val file = requireArguments().getParcelable<BaseLargeFile>(ARG_FILE)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(file.fileName)
            .setMessage(file.filePath + "\n" + SizeFormatter.format(file.size))
            .setPositiveButton(R.string.large_open) { _, _ -> file.openFile(requireContext()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_FILE = "file"

        @JvmStatic
        fun newInstance(file: BaseLargeFile) = DetailDialogs().apply {
            arguments = Bundle().apply { putParcelable(ARG_FILE, file) }
        }
    }
}
