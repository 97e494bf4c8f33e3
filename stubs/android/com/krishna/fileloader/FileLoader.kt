/*
 * Stand-in for FileLoader (com.krishna.fileloader, which no registry here serves), with the members
 * the app calls: with(context).load(url, force).fromDirectory(name, type).asFile(listener) downloads
 * the URL on a background thread into a folder of the app's files (kept, and reused unless force)
 * and tells the listener on the main thread.
 */
package com.krishna.fileloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.krishna.fileloader.listener.FileRequestListener
import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest
import java.io.File
import java.net.URL

class FileLoader private constructor(private val context: Context) {

    private var uri = ""
    private var force = false
    private var directory: File = context.filesDir

    fun load(uri: String, forceLoadFromNetwork: Boolean): FileLoader {
        this.uri = uri
        this.force = forceLoadFromNetwork
        return this
    }

    /** The folder's name under the app's files; the type (public/private folder kinds) is not used. */
    fun fromDirectory(directoryName: String, directoryType: Int): FileLoader {
        directory = File(context.filesDir, directoryName)
        return this
    }

    fun asFile(listener: FileRequestListener<File>) {
        val request = FileLoadRequest(uri, force, directory)
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                directory.mkdirs()
                val file = File(directory, uri.substringAfterLast('/').substringBefore('?').ifEmpty { "file" })
                if (force || !file.exists()) {
                    URL(uri).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
                main.post { listener.onLoad(request, FileResponse(file)) }
            } catch (e: Exception) {
                main.post { listener.onError(request, e) }
            }
        }.start()
    }

    companion object {
        const val DIR_INTERNAL = 1
        const val DIR_EXTERNAL_PRIVATE = 2
        const val DIR_EXTERNAL_PUBLIC = 3

        @JvmStatic
        fun with(context: Context): FileLoader = FileLoader(context)
    }
}
