// Stand-in for splitties-toast, which no registry serves: the one member the app calls, on Android's Toast.
package splitties.toast

import android.content.Context
import android.widget.Toast

fun createToast(context: Context, text: CharSequence, duration: Int): Toast =
    Toast.makeText(context, text, duration)
