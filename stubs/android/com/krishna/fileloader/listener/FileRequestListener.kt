/* Stand-in for FileLoader's listener (com.krishna.fileloader, which no registry here serves). */
package com.krishna.fileloader.listener

import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest

interface FileRequestListener<T> {
    fun onLoad(fileLoadRequest: FileLoadRequest, fileResponse: FileResponse<T>)
    fun onError(fileLoadRequest: FileLoadRequest, throwable: Throwable)
}
