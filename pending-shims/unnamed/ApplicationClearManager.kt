package unnamed

import android.content.Context
import android.content.Intent
import com.jaldevex.file.app.dupicatephoto.TCSimilarPhotoDetailActivity

/** Placeholder while the real class is pending (pending.txt). */
object ApplicationClearManager {
    fun showSimilarPhotoDetail(context: Context, pathname: String) {
        val intent = Intent(context, TCSimilarPhotoDetailActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), pathname)
        context.startActivity(intent)
    }
}
