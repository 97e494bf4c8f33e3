/* Stand-in for FileLoader's response (com.krishna.fileloader, which no registry here serves). */
package com.krishna.fileloader.pojo

/** What was loaded: for asFile, the downloaded file. */
class FileResponse<T>(val body: T)
