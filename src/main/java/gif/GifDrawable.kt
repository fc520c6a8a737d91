package gif

import android.graphics.drawable.ColorDrawable
import java.nio.ByteBuffer

/** An animated GIF drawable; [buffer] holds the GIF data. */
open class GifDrawable(val buffer: ByteBuffer) : ColorDrawable()
