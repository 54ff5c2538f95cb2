/*
 * Lists the large files of one category, given as an int argument, and lets the user check some of
 * them and delete them. The category is read in onCreate, the list and buttons are built in
 * onViewCreated, and only then is the scan result observed. Each emission rebuilds files sorted by
 * size, largest first, and moves the checks to the new positions by path. It also recomputes the
 * size totals and hands the list to the adapter. The fragment and the adapter share the same
 * selectedIds set of list positions, while selectedSize tracks the checked bytes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldevex.file.app.sp.ResultActivity
import com.jaldevex.file.data.largefile.base.BaseLargeFile
import com.jaldevex.sweep.master.app.file.R
import io.reactivex.schedulers.Schedulers

class LargeFileFragment : Fragment(), FileListAdapter.SelectionListener {

    /**
     * Category index used to pick stats, files and the icon; 4 is the fallback when no argument is
     * present.
     */
    private var type = 4
    private var typeStats: FileTypeStats? = null
    private lateinit var adapter: FileListAdapter
    /**
     * totalSize sums every category's total and typeSize is this category's only; after a delete
     * both are lowered here until the next scan result replaces them.
     */
    private var totalSize = 0L
    private var typeSize = 0L
    /**
     * Bytes of the checked files; it sets the delete button's label and whether the button is
     * enabled.
     */
    private var selectedSize = 0L
    private var allSelected = false
    private lateinit var binding: LargeFileBinding
    private var files: MutableList<BaseLargeFile> = mutableListOf()
    /**
     * Holds positions into files, not paths. The same set instance is given to the adapter, so
     * both read one selection.
     */
    private val selectedIds = HashSet<Int>()

    /**
     * The adapter calls this when a row is toggled, and only the byte total changes here: checking
     * files of 2 MB and 3 MB gives 5 MB, and unchecking the 2 MB one leaves 3 MB. Once the set is
     * empty, select-all is cleared.
     */
    override fun onItemChecked(checked: Boolean, position: Int) {
        if (checked) {
            selectedSize += files[position].size
        } else {
            selectedSize -= files[position].size
        }
        updateDeleteButton()
        if (selectedIds.isEmpty()) {
            allSelected = false
            updateCheckbox()
        }
    }

    override fun showDetailDialog(file: BaseLargeFile) {
        val fragment: DialogFragment = DetailDialogs.newInstance(file)
        // Does nothing when no fragment manager is available.
        fragment.show(fragmentManager ?: return, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // type must be known before initViews so the matching icon and adapter type are used.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LargeFileBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The observer calls adapter.setData, so initViews has to set the lateinit adapter first.
        observeData()
    }

    private fun readArguments() {
        type = arguments?.getInt(ARG_TYPE) ?: 4
    }

    private fun observeData() {
        LiveDataHolder
            .getScanResult()
            ?.observe(viewLifecycleOwner, Observer<LargeFileState.LargeFileStatus> { status ->
                typeStats = status.stats[type]
                // Paths of the checked files are taken from the old list before files is replaced,
                // because positions change once the new list is sorted.
                val chosen = selectedIds.map { files[it].filePath }
                files = status
                    .files[type]
                    ?.values
                    ?.toMutableList()
                    ?: mutableListOf()

                if (files.size > 1) {
                    files.sortWith(SizeComparator())
                }
                // the checks stay on the same files in the new order
                selectedIds.clear()
                // Example: a checked file that moved from position 0 to position 2 is now checked
                // at 2, and paths missing from the new list drop out of the selection.
                files.forEachIndexed { i, file -> if (file.filePath in chosen) selectedIds.add(i) }

                totalSize = status
                    .stats
                    .values
                    .sumOf { it.totalSize.get() }

                // Falls back to 0 when the stats have no entry for this type.
                typeSize = typeStats
                    ?.totalSize
                    ?.get()
                    ?: 0L

                updateSizeText()
                adapter.setData(files)
            })
    }

    private fun initViews(view: View) {
        // The adapter starts empty, and its rows arrive from the observer.
        adapter = FileListAdapter(context as Context, ArrayList<BaseLargeFile>(), type, this, selectedIds)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.typeIcon.setImageResource(
            when (type) {
                0 -> R.drawable.p5
                1 -> R.drawable.p3
                2 -> R.drawable.p1
                3 -> R.drawable.p2
                else -> R.drawable.p4
            }
        )

        updateDeleteButton()

        binding.selectAllButton.setOnClickListener {
            allSelected = !allSelected
            // selectedSize is reset and rebuilt from every file, so toggling repeatedly never adds
            // the same sizes twice.
            selectedSize = 0L
            if (allSelected) {
                for (i in 0 until files.size) {
                    selectedIds.add(i)
                    selectedSize += files[i].size
                }
            } else {
                selectedIds.clear()
            }
            updateCheckbox()
            updateDeleteButton()
            adapter.notifyDataSetChanged()
        }

        binding.deleteButton.setOnClickListener {
            // Deletion only runs from the positive button. The analytics event below is logged on
            // each press of delete, whether or not the user confirms.
            AlertDialog.Builder(context as Context)
                .setTitle(R.string.fr)
                .setMessage(R.string.rl)
                .setPositiveButton(getString(R.string.fq)) { _, _ ->
                    BackgroundTask.create<Any> {
                        this.deleteSelected()
                    }.observeOn(
                        MainThreadScheduler.getMainScheduler()
                    ).start()
                }
                .setNegativeButton(getString(com.tapjoy.sdk.R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
            val event = when (type) {
                0 -> StringDecoder.decode("")
                1 -> StringDecoder.decode("")
                2 -> StringDecoder.decode("")
                3 -> StringDecoder.decode("")
                4 -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }
            Analytics.logEvent(
                context,
                event
            )
        }
    }

    private fun deleteSelected() {
        val selectedFile = mutableListOf<BaseLargeFile>()

        // Copies the selected files before the selection is cleared and the list is edited further
        // down.
        for (i in selectedIds) {
            selectedFile.add(files[i])
        }

        // The files themselves are deleted in the background
        BackgroundTask.just(1).subscribeOn(Schedulers.io()).subscribe {
            for (file in selectedFile) {
                file.deleteFile()
                // Types 0 and 1 are also removed from the media store
                if (type == 0 || type == 1) {
                    val contentResolver = context!!.contentResolver
                    val where = StringDecoder.decode("")
                    // A failing media store delete is swallowed, so the loop still goes on to the
                    // next file.
                    runCatching { contentResolver.delete(
                        if (type == 0) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        where,
                        arrayOf(file.filePath)
                    ) }
                }
            }
        }

        // The totals drop by the selected bytes right away, without waiting for the background
        // deletion to finish.
        totalSize -= selectedSize
        typeSize -= selectedSize
        updateSizeText()

        val msg = getString(
            R.string.jx,
            SizeFormatter.format(selectedSize)
        )
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

        navigateToResult(msg)

        // The selection is cleared before the files are removed, so no stale position is left
        // pointing at a shifted entry.
        resetSelection()
        updateCheckbox()
        updateDeleteButton()

        for (file in selectedFile) {
            files.remove(file)
        }
        adapter.setData(files)
    }

    private fun resetSelection() {
        selectedSize = 0L
        selectedIds.clear()
        allSelected = false
    }

    private fun updateSizeText() {
        // formatParts gives the number at index 0 and the unit at index 1, shown in separate
        // views.
        val size = SizeFormatter.formatParts(typeSize)
        binding.sizeValueText.text = size[0]
        binding.sizeUnitText.text = size[1]
        binding.totalSizeText.text = String.format(
            getString(R.string.k2),
            SizeFormatter.format(totalSize)
        )
    }

    private fun updateCheckbox() {
        binding.selectAllCheckBox.setChecked(allSelected)
    }

    private fun updateDeleteButton() {
        binding.deleteButton.setText(
            getString(
                R.string.jw,
                SizeFormatter.format(selectedSize)
            )
        )
        // Disabled whenever nothing is checked, since selectedSize is then 0.
        binding.deleteButton.isEnabled = selectedSize > 0
    }

    private fun navigateToResult(msg: String) {
        // No result screen is started when the host activity is finishing or destroyed.
        if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
            val intent = Intent(activity, ResultActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            startActivity(intent)
        }
    }

    private class SizeComparator : Comparator<BaseLargeFile> {
        override fun compare(
            o1: BaseLargeFile,
            o2: BaseLargeFile
        ): Int {
            // The arguments are compared in reverse, so sizes 5 and 9 give a positive result and 9
            // sorts first.
            return o2.size.compareTo(o1.size)
        }
    }

    companion object {
        private val ARG_TYPE = StringDecoder.decode(
            ""
        )
        private val TAG = LargeFileFragment::class.java.simpleName

        fun getTag(): String = TAG

        /**
         * The type is stored in the arguments bundle, so readArguments finds it again whenever the
         * fragment is created.
         */
        fun newInstance(type: Int): LargeFileFragment {
            val fragment = LargeFileFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
