package com.android.arrange.go.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.StringCodec

/** The app's toolbar screen ([com.jaldevex.file.app.base.ToolBarActivity]) under this module's names, with a coroutine scope for its work. */
open class ToolBarActivity : com.jaldevex.file.app.base.ToolBarActivity(), CoroutineScope by MainScope() {

    protected fun checkStatusBar(translucent: Boolean) = setTransparentStatusBar(translucent)

    /** A title of the app's (hidden) strings. */
    protected fun resolveTitle(title: String): String = StringCodec.decode(title)

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
