/* Stand-in for FileLoader's request (com.krishna.fileloader, which no registry here serves). */
package com.krishna.fileloader.request

import java.io.File

/** One download: the URL, whether to fetch it again though a copy is kept, and where it goes. */
class FileLoadRequest(val uri: String, val forceLoadFromNetwork: Boolean, val directory: File)
