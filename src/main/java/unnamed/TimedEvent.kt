package unnamed

import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a timed event. Unless given, the time stamp from the creation of an instance of this class
 * is used.
 */
abstract class TimedEvent(
        /**
         * The time stamp in milliseconds.
         */
        private val timestamp: Long = System.currentTimeMillis()
) {

    /**
     * Gets a json representation of this event.
     *
     * @return The json representation.
     * @throws JSONException If an error occurs while writing the json.
     */
    @Throws(JSONException::class)
    open fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("t", timestamp)
        return obj
    }

    /**
     * Whether this event is valid.
     *
     * @return true when this event is valid, false otherwise
     */
    abstract val isValid: Boolean

    /**
     * Gets the name of this event.
     */
    abstract val eventName: String
}
