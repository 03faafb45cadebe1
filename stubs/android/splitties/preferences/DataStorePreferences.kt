// Stand-in for splitties-preferences, which no registry serves: the members the app calls, kept in
// Android's SharedPreferences.
package splitties.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import splitties.init.appCtx

/**
 * A set of preferences in the SharedPreferences file [name] (the app's default file when null).
 * Writes between [beginEdit] and [endEdit] are stored together, or not at all after [abortEdit].
 */
open class DataStorePreferences(private val name: String?) {
    val prefs: SharedPreferences
        get() = appCtx.getSharedPreferences(name ?: "${appCtx.packageName}_preferences", 0)

    private var editor: SharedPreferences.Editor? = null
    private var blockingEdit = false

    fun beginEdit(blocking: Boolean = false) {
        editor = prefs.edit()
        blockingEdit = blocking
    }

    fun endEdit() {
        val e = editor ?: return
        editor = null
        if (blockingEdit) e.commit() else e.apply()
    }

    fun abortEdit() {
        editor = null
    }

    internal fun write(block: SharedPreferences.Editor.() -> Unit) {
        editor?.block() ?: prefs.edit().apply(block).apply()
    }
}

inline fun <P : DataStorePreferences> P.edit(blocking: Boolean = false, editions: P.() -> Unit) {
    beginEdit(blocking)
    try {
        editions()
        endEdit()
    } catch (t: Throwable) {
        abortEdit()
        throw t
    }
}

/**
 * A nullable string preference, usable as a delegated property.
 */
class StringOrNullPref(
    private val preferences: DataStorePreferences,
    val key: String,
    val defaultValue: String?
) : ReadWriteProperty<Any?, String?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        preferences.prefs.getString(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        preferences.write { if (value == null) remove(key) else putString(key, value) }
    }

    /**
     * The current value, then each new one.
     */
    fun valueFlow(): Flow<String?> = callbackFlow {
        val prefs = preferences.prefs
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changedPrefs, changed ->
            if (changed == null || changed == key) trySend(changedPrefs.getString(key, defaultValue))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(prefs.getString(key, defaultValue))
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.conflate()
}

/**
 * Gives the one instance of [P], created on first use.
 */
open class SuspendPrefsAccessor<P : DataStorePreferences>(private val createPrefs: () -> P) {
    private val instance by lazy(createPrefs)

    suspend operator fun invoke(): P = instance
}
