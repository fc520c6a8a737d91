// Stand-in for Glide's media-store uri loader under its shrunk name u.d_2: the context, the file and uri
// loaders it delegates to and the data class.
package u

import android.content.Context
import t.Loader

class d_2(val context: Context, fileLoader: Loader, uriLoader: Loader, dataClass: Class<*>) : Loader
