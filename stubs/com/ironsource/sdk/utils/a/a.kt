// Stands in for the IronSource SDK's obfuscated connection factory (its image loader c and b use it).
package com.ironsource.sdk.utils.a

import java.io.InputStream

/** Opens a URL's stream. */
interface a {
    fun a(url: String): InputStream
}
