/*
 * Describes one file on disk by path, name, sizes, extension and mode, and can be passed between
 * Android components as a Parcelable. openFile looks up a MIME type for the extension in the
 * mimeTypes table, turns the path into a Uri and starts an activity to view it with read access
 * granted. deleteFile removes the path only when it is a regular file. The parcel constructor and
 * writeToParcel must handle the seven fields in the same order. mimeType can be set only by
 * openFile or the parcel constructor, so a parcel carries the value from the last openFile call,
 * or the default before one.
 */
package com.jaldevex.file.data.largefile.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import unnamed.StringCodec

open class BaseLargeFile() : Parcelable {
    var filePath: String = ""
    /**
     * The default of 4 is one of the values listed in fileTypes.
     */
    var mode: Int = 4
    var fileName: String = ""
    var size: Long = 0L
    var totalBytes: Long = 0L
    /**
     * Stays at its default until openFile fills it from the extension.
     */
    private var mimeType: String = ""
    var extension : String = ""
    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one must be made to
     * both. Each !! throws if a string is missing, which does not happen with parcels from
     * writeToParcel because its string fields are never null.
     */
    constructor(parcel: Parcel) : this() {
        filePath = parcel.readString()!!
        mode = parcel.readInt()
        fileName = parcel.readString()!!
        size = parcel.readLong()
        totalBytes = parcel.readLong()
        mimeType = parcel.readString()!!
        extension = parcel.readString()!!
    }

    companion object {
        private val TAG : String = BaseLargeFile::class.java.simpleName
        val fileTypes = listOf(0, 1, 2, 3, 4)
        // File extension -> MIME type used when opening the file
        val mimeTypes : Map<String , String> = mapOf(
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""),
            StringCodec.decode("") to StringCodec.decode(""))
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseLargeFile> {
            override fun createFromParcel(parcel: Parcel): BaseLargeFile {
                return BaseLargeFile(parcel)
            }

            override fun newArray(size: Int): Array<BaseLargeFile?> {
                return arrayOfNulls(size)
            }
        }
    }


    private fun toContentUri(file: File, context : Context): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + StringCodec.decode(""), file)
        } else {
            Uri.fromFile(file)
        }
    }

    fun deleteFile() {
        val file = File(filePath)
        // Missing paths and directories are skipped silently; the Boolean result of delete is
        // ignored, so a failed delete is not reported.
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }

    fun openFile(context: Context) {
        // The lookup matches the extension string exactly, so an extension that differs in case or
        // includes a dot finds no entry and gets the fallback type.
        mimeType = mimeTypes.get(extension) ?: StringCodec.decode("")
        val file = File(filePath)
        val uri = toContentUri(file, context)
        val intent = Intent(StringCodec.decode(""))
        // Lets the receiving app read the content Uri, which it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        Log.d(TAG, StringCodec.decode("") + mimeType + StringCodec.decode("") + uri)
        intent.setDataAndType(uri, mimeType)
        // startActivity throws ActivityNotFoundException when no installed app handles the action
        // and type; it is logged here instead of crashing the caller.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeInt(mode)
        parcel.writeString(fileName)
        parcel.writeLong(size)
        parcel.writeLong(totalBytes)
        parcel.writeString(mimeType)
        parcel.writeString(extension)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
