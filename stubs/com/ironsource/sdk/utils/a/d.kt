// Stands in for the IronSource SDK's obfuscated image-loader interface (its loader c implements it).
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable

/** Loads a drawable from a URL or a file path. */
interface d {
    fun a(url: String): Result<Drawable>
}
