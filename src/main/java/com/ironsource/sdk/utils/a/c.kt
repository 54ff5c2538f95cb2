package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

class c private constructor(
    connectionFactory: a,
) : d {
    private val a: a = connectionFactory

    constructor() : this(b)

    private fun b(url: String): Result<Drawable> = a.a(url).use {
        val drawable = Drawable.createFromStream(it, File(url).name)
        if (drawable == null) {
            Result.failure(Exception("failed to create a drawable"))
        } else {
            Result.success(drawable)
        }
    }

    override fun a(url: String): Result<Drawable> {
        return try {
            if (URLUtil.isHttpsUrl(url)) {
                b(url)
            } else {
                val file = File(url)
                if (file.exists()) {
                    val drawable = Drawable.createFromPath(file.path)
                    if (drawable == null) {
                        Result.failure(Exception("failed to create a drawable"))
                    } else {
                        Result.success(drawable)
                    }
                } else {
                    Result.failure(Exception("file does not exists"))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
