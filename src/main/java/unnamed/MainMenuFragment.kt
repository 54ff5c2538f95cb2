/*
 * Shows a menu screen of four buttons and routes each click to a dialog, a share chooser, a rating
 * intent or the settings screen. The view binding is created in onCreateView and listeners are
 * attached in onViewCreated, so clicks are handled only once the binding exists. A click does
 * nothing when the fragment is not attached to an activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jaldevex.file.app.settings.SettingsActivity
import com.jaldevex.file.app.widgets.AppDialog
import com.jaldevex.sweep.master.app.file.R

class MainMenuFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.dialogButton.setOnClickListener { handleButtonClick(it) }
        binding.shareButton.setOnClickListener { handleButtonClick(it) }
        binding.rateButton.setOnClickListener { handleButtonClick(it) }
        binding.settingsButton.setOnClickListener { handleButtonClick(it) }

    }

    /**
     * Dispatches by comparing the clicked view with each binding button; the dialog and settings
     * actions are skipped while the activity is finishing.
     */
    private fun handleButtonClick(view: View) {
        val activity: Activity? = activity
        activity?.let {
            if (view == binding.dialogButton) {
                if (!it.isFinishing) {
                    showDialog()
                }
            } else if (view == binding.shareButton) {
                shareApp()
            } else if (view == binding.rateButton) {
                // Any failure starting the intent, such as no app able to handle it, is swallowed,
                // so the click simply does nothing.
                try {
                    val intent =
                        Intent(
                            StringDecoder.decode(""),
                            Uri.parse(StringDecoder.decode(""))
                        )
                    startActivity(intent)
                } catch (ignore: Exception) {
                }
            } else if (view == binding.settingsButton) {
                if (!it.isFinishing) {
                    startActivity(Intent(activity, SettingsActivity::class.java))
                }
            }
        }
    }

    fun shareApp() {
        val intent: Intent = Intent(
            StringDecoder.decode(""),
            Uri.fromParts(
                StringDecoder.decode(""), StringDecoder.decode(""), null
            )
        )

        // Wrapping the intent in a chooser lets the user pick the target app, with the gk string
        // as the chooser title.
        startActivity(Intent.createChooser(intent, getString(R.string.gk)))
    }

    fun showDialog() {
        val activity: FragmentActivity? = activity
        activity?.let {
            // Checked again because showDialog is public and may be called without the click
            // handler's own check.
            if (!it.isFinishing) {
                AppDialog.newInstance()
                    .show(it.supportFragmentManager, StringDecoder.decode(""))
            }
        }
    }
}
