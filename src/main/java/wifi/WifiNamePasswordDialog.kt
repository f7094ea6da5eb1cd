/*
 * Dialog that collects a Wi-Fi network name or password, depending on the network's type. The
 * caller sets wifiNfo before the dialog is created, because onCreateDialog reads it to choose the
 * visible fields. That method also creates the binding, which the listeners and setError rely on.
 * Pressing OK checks the required field; if it is empty, an error is shown and the dialog stays
 * open. Otherwise the dialog closes and onResult receives a new WifiInfo.
 */
package wifi

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.WifiNamePasswordBinding
import app.ble.WifiInfo
import com.sytevel.traceteams.R
import kotlinx.coroutines.delay

class WifiNamePasswordDialog : DialogFragment() {
    var onResult: ((WifiInfo) -> Unit)? = null

    /**
     * This must be assigned before onCreateDialog runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wifiNfo: WifiInfo
    private var _binding: WifiNamePasswordBinding? = null
    /**
     * This throws if it is read before onCreateDialog has bound the view.
     */
    private val binding get() = _binding!!

    fun setError(message: String) {
        // The binding is captured once, so the delayed clear writes to the same views that showed
        // the message.
        val currentBinding = binding
        currentBinding.errorLbl.text = message
        // Clear the message again after ten seconds
        lifecycleScope.launchWhenResumed {
            delay(10000L)
            currentBinding.errorLbl.text = ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_name_password, null, false)
        _binding = WifiNamePasswordBinding.bind(view)
        dialog.setContentView(view)
        binding.cancelBut.setOnClickListener(CancelClickListener(this))
        binding.okBut.setOnClickListener(OkClickListener(this))
        // Type 4 asks for the network name, type 3 asks for a password
        binding.linearLayout0.visibility = if (wifiNfo.wifiType == 4) View.VISIBLE else View.GONE
        // For type 4 the label shows the setup title, because the name is still unknown.
        binding.wifiNameLbl.text = if (wifiNfo.wifiType != 4) wifiNfo.name else resources.getText(R.string.setup_wifi)
        binding.linearLayout.visibility = if (wifiNfo.wifiType == 3) View.VISIBLE else View.GONE

        return dialog
    }

    private class CancelClickListener(private val dialog: WifiNamePasswordDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }

    }

    private class OkClickListener(private val dialog: WifiNamePasswordDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            val wifiInfo = dialog.wifiNfo
            // Types other than 3 and 4 pass without any validation.
            if (wifiInfo.wifiType == 3) {
                if (dialog.binding.passwordEdit.text.toString().isEmpty())
                    // Returning setError's Unit ends onClick here, so the dialog stays open.
                    return dialog.setError(dialog.resources.getText(R.string.msg_password_required).toString())
            } else if (wifiInfo.wifiType == 4) {
                if (dialog.binding.nameEdit.text.toString().isEmpty())
                    return dialog.setError(dialog.resources.getText(R.string.msg_ssid_required).toString())
            }
            dialog.dismiss()
            // For type 4 the name comes from nameEdit; otherwise the original name is kept. For
            // example, type 3 with password "abc" gives WifiInfo(name, isActive, 3, "", "abc").
            dialog.onResult?.invoke(WifiInfo(if (wifiInfo.wifiType == 4) dialog.binding.nameEdit.text.toString() else wifiInfo.name, wifiInfo.isActive, wifiInfo.wifiType, "", dialog.binding.passwordEdit.text.toString()))
        }

    }

    companion object {
        const val DefaultValue = 0
    }
}
