package pe.com.lorletix.movistarcontigo.discountPhones.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.discountPhones.PhonesActivity

/**
 * Tells the user the phone order was registered. "Aceptar" goes back to the catalogue, as the
 * detail screen's other order outcomes do.
 */
class ReservedDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_reserved_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        view.findViewById<Button>(R.id.btnReservedAccept).setOnClickListener {
            dismiss()
            startActivity(Intent(requireActivity(), PhonesActivity::class.java))
            requireActivity().finish()
        }
    }
}
