/*
 * Shows one health plan's details (titles, a bullet list and a bottom description) and turns phone
 * numbers and e-mail addresses in the description into tappable links. The plan object travels as
 * a Serializable argument from newInstance, is read back in onCreate and is bound to the views in
 * onActivityCreated. A tapped phone number is stored in phoneCall and dialled through call_action
 * once CALL_PHONE is granted. If the permission was missing, the grant arrives through
 * onRequestPermissionsResult, which then dials. E-mail taps open an ACTION_SENDTO mailto intent.
 */
package pe.com.lorletix.movistarcontigo.health.healthplans.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_plan_info.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.components.HealthBulletDownloadCustomView
import pe.com.lorletix.movistarcontigo.entity.HealthQX
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Bundle key under which newInstance stores the plan and onCreate reads it back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PlanInfoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PlanInfoFragment : Fragment(), HealthBulletDownloadCustomView.ChipComponentListener {
    /**
     * Holds the plan restored from the arguments; it stays null until onCreate runs.
     */
    private var param1: HealthQX? = null
    /**
     * Last phone number the user tapped. It is shared between the span click handler and
     * onRequestPermissionsResult, because the permission callback receives no number of its own.
     */
    var phoneCall = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a non-null type, so arguments that lack this key make onCreate throw;
            // the fragment must be built through newInstance.
            param1 = it.getSerializable(ARG_PARAM1) as HealthQX
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_plan_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        // The `!!` requires both the plan and its titleTop to be non-null. An empty title hides
        // the view, yet its text is still set on the next line.
        if (param1?.titleTop?.isEmpty()!!) {
            tviTitle.hide()
        }
        tviTitle.text = param1?.titleTop.toString()

        // A plan without bullets gives the component an empty list.
        bulletComponent.init(param1?.bullet ?: arrayListOf(), requireActivity() as Context)

        tviTitleBottom.text = param1?.titleBottom
        // Calling this here asks for CALL_PHONE as soon as the screen opens on API 23 and up; the
        // returned value is ignored.
        isPermissionGranted();
        regexEmail()
    }

    // Turns 9-digit phone numbers and e-mail addresses in the bottom description into clickable links
    private fun regexEmail(){
        val comingString = param1?.descriptionBottom ?: ""
        // Matches runs of exactly nine digits; longer digit runs are left plain.
        val phonePattern = "(?<!\\d)(\\d{9})(?!\\d)"
        val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"
        val pPhone = Pattern.compile(phonePattern, Pattern.CASE_INSENSITIVE)
        val pEmail = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE)
        val mPhone = pPhone.matcher(comingString)
        val mEmail = pEmail.matcher(comingString)
        val aPhones = ArrayList<String>()
        val aEmails = ArrayList<String>()
        val aPhoneStarts = ArrayList<Int>()
        val aEmailStarts = ArrayList<Int>()

        // Each match's text and start offset go into parallel lists at the same index, so the span
        // loops below can pair them by index.
        while (mPhone.find()) {
            aPhones.add(mPhone.group())
            aPhoneStarts.add(mPhone.start())
        }

        while (mEmail.find()) {
            aEmails.add(mEmail.group())
            aEmailStarts.add(mEmail.start())
        }

        // Spans are set on a copy of the unmodified description, so the offsets found by the
        // matchers stay valid.
        val ss = SpannableString(comingString)


        for ((i, sPhone) in aPhones.withIndex()) {
            // The span starts where this match was found. For "Llame al 987654321", the span
            // covers offsets 9 to 18.
            val iPosStart = aPhoneStarts[i]
            val cs: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.invalidate()
                    // The number is saved before the permission check so that a later grant in
                    // onRequestPermissionsResult can dial this same number.
                    phoneCall = sPhone
                    if (isPermissionGranted()) {
                        call_action();
                    }
                }

                // Links are drawn underlined in the app's accent colour instead of the default
                // link colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorCanalEmbajador
                    );
                }
            }
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the number does not become
            // part of the link.
            ss.setSpan(cs, iPosStart, iPosStart + sPhone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        for ((i, sEmail) in aEmails.withIndex()) {
            val iPosStart = aEmailStarts[i]
            val cs: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.invalidate()
                    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                    // e-mail, with the address filled in.
                    val uri = Uri.parse("mailto:$sEmail")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can send e-mail; the tap does nothing.
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorCanalEmbajador
                    );
                }
            }
            ss.setSpan(cs, iPosStart, iPosStart + sEmail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The font is loaded from assets on every call and applies to the whole description, links
        // included.
        val tf: Typeface = Typeface
            .createFromAsset(requireActivity().assets, "telefonica_regular.ttf");
        tviDescriptionBottom.text = ss
        tviDescriptionBottom.typeface = tf
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        tviDescriptionBottom.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * ACTION_CALL dials straight away instead of opening the dialer. It needs CALL_PHONE and uses
     * whatever number phoneCall currently holds.
     */
    fun call_action() {
        val phoneToCall = phoneCall
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phoneToCall")
        startActivity(intent)
    }

    /**
     * Returns true only when CALL_PHONE is usable. Otherwise it starts a request with code 1 and
     * returns false, and the user's answer arrives later in onRequestPermissionsResult.
     */
    fun isPermissionGranted(): Boolean {
        val permissionCheck =
            ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CALL_PHONE)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                LogUtils().v("TAG", "Permission is granted")
                true
            } else {
                LogUtils().v("TAG", "Permission is revoked")
                requestPermissions(
                    arrayOf(android.Manifest.permission.CALL_PHONE),
                    1
                )
                false
            }
        } else {
            // Runtime permissions don't exist below API 23
            LogUtils().v("TAG", "Permission is granted")
            true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 1 matches the request made in isPermissionGranted. grantResults can be empty when
        // the request is cancelled, so it is checked before index 0 is read.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    requireActivity(),
                    "Permission granted",
                    Toast.LENGTH_SHORT
                ).show()
                call_action()
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Permission denied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onChipClicked(position: Int, category: Any?, state: Boolean) {
        TODO("not implemented")
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment PlanInfoFragment.
         */
        @JvmStatic
        fun newInstance(param1: HealthQX) =
            PlanInfoFragment().apply {
                // The plan is stored in the arguments Bundle rather than a field, so the fragment
                // can read it again in onCreate after the system recreates it.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                }
            }
    }
}
