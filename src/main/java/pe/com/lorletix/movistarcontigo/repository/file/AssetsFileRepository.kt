/*
 * Each getter reads one named JSON asset through AppUtils.loadJSONFromAsset and maps it onto the
 * requested entity type with a new Gson. Nothing is cached, so every call rereads and reparses its
 * file.
 */
package pe.com.lorletix.movistarcontigo.repository.file

import android.content.Context
import com.google.gson.Gson
import pe.com.lorletix.movistarcontigo.entity.BoxDashBoard
import pe.com.lorletix.movistarcontigo.entity.BoxTopChatSami
import pe.com.lorletix.movistarcontigo.entity.poll.Survey
import pe.com.lorletix.usecase.repository.file.AppFileRepository
import teltevan.com.pe.logiflex.util.AppUtils

/** The app's fixed data, read from the JSON files in assets/. */
class AssetsFileRepository(private val context: Context) : AppFileRepository {

    override fun getBoxDashBoard(): BoxDashBoard = read("box_dashboard.json", BoxDashBoard::class.java)

    override fun getBoxTopChat(): BoxTopChatSami = read("box_top_chat.json", BoxTopChatSami::class.java)

    override fun getDataPoll(): Survey = read("data_poll.json", Survey::class.java)

    /**
     * The Class token tells Gson which type to build from the asset text.
     */
    private fun <T> read(name: String, type: Class<T>): T =
        Gson().fromJson(AppUtils.loadJSONFromAsset(context, name), type)
}
